/*
 * Single-argument callback bound to an AppealsFragment whose kind picks one of three UI reactions.
 * It can scroll the list to the top, move the title and progress bar by half a given size, or open
 * the appeal screen for a tapped item. The first two need the fragment's binding to be set, and a
 * missing binding throws the uninitialized-property exception.
 */
package app.appeals;

import appeals.AppealAction;
import app.selratra.base.BaseMainFragment;
import app.screens2.ListViews;

import appeal.form.AppealArg;
import appeal.form.AppealScreen;

import appeals.AppealItem;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppealsUiAction implements Function1 {
    // Selects which of the combined actions this instance performs.
    public final int kind;
    public final AppealsFragment owner;

    public AppealsUiAction(AppealsFragment appealsFragment, int i) {
        this.kind = i;
        this.owner = appealsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The action's content is not read; any non-null AppealAction scrolls to the top.
                AppealAction scrollRequest = (AppealAction) obj;
                Intrinsics.checkNotNullParameter(scrollRequest, "it");
                ListViews listViews = this.owner.binding;
                if (listViews != null) {
                    listViews.scrollView.scrollTo(0, 0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                // Takes half of the given value, truncated toward zero: 45 gives 22 and 1 gives 0.
                int iIntValue = (int) (((Integer) obj).intValue() * 0.5f);
                AppealsFragment appealsFragment = this.owner;
                ListViews listViews2 = appealsFragment.binding;
                if (listViews2 != null) {
                    // The title text and the progress bar get the same computed value in the third
                    // margin position.
                    ViewUtils.setMargins(listViews2.titleText, null, null, iIntValue, 7);
                    // binding is read and null-checked again before the progress bar is updated.
                    ListViews listViews3 = appealsFragment.binding;
                    if (listViews3 != null) {
                        ViewUtils.setMargins(listViews3.progressBar, null, null, iIntValue, 7);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                AppealItem appealItem = (AppealItem) obj;
                Intrinsics.checkNotNullParameter(appealItem, "it");
                // Any other kind treats the argument as a tapped AppealItem and opens an
                // AppealScreen built from it on the fragment.
                AppealScreen appealScreen = new AppealScreen(new AppealArg(appealItem));
                AppealsFragment appealsFragment2 = this.owner;
                BaseMainFragment.setRightButton(appealsFragment2, appealScreen);
                break;
        }
        return Unit.INSTANCE;
    }
}
