/*
 * Handles results delivered back to a PassListFragment, with behaviour chosen by an integer code
 * set at construction. Code 0 opens a dialog for the pass behind a selected card, and 1 starts
 * pass creation for a picked type. Code 2 applies half of a received number as padding to a text
 * view and the progress bar in the binding. Code 3 and every other code reload the list through
 * the fragment's refresh action. Every branch returns Unit.
 */
package pass.screen;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;

import calendar.ActionItem;

import com.google.crypto.tink.internal.r_2;

import views.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.selratra.base.BaseMainFragment;

import pass.PassSerializableHolder;

import pass.callbacks.PassCreatedCallback;

import app.pass.person.CalendarDialogArg;

import pass.ui.DetailedCardItem;

import vote.result.TypedPayload;

public final class ResultHandler implements Function1 {
    public final int type;
    public final PassListFragment fragment;

    public ResultHandler(PassListFragment passListFragment, int i) {
        this.type = i;
        this.fragment = passListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                DetailedCardItem item = (DetailedCardItem) obj;
                Intrinsics.checkNotNullParameter(item, "value");
                PassListFragment passListFragment = this.fragment;
                // finds the pass whose "id" field matches the selected card
                Iterator iterator = passListFragment.getPresenter().getItems().iterator();
                Object found;
                search:
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    List values = (List) found;
                    // Passes with no key-value pairs are skipped.
                    if (values != null && values.isEmpty()) {
                        continue;
                    }
                    Iterator valueIterator = values.iterator();
                    PassKeyValue value;
                    // Advances through the pairs until one has key "id" and a value equal to the
                    // card's id. Running out of pairs continues the outer search with the next
                    // pass, and a match breaks out with found holding that whole pass.
                    do {
                        if (!valueIterator.hasNext()) {
                            continue search;
                        }
                        value = (PassKeyValue) valueIterator.next();
                    } while (!Intrinsics.areEqual(value.getKey(), "id") || !Intrinsics.areEqual(value.getValue(), item.id));
                    break;
                }
                List pass = (List) found;
                // When no pass matches, nothing is opened.
                if (pass != null) {
                    BaseMainFragment.setLeftButton(passListFragment, new TypedPayload(7, new CalendarDialogArg(pass)));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionItem actionItem = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem, "value");
                // Receives the pick from the chooser that ActionHandler shows, so the id is the
                // pass type's title string.
                this.fragment.createPassAction(actionItem.id);
                break;
            }
            case 2: {
                // Half the incoming value, truncated toward zero: 25 gives 12.5, which becomes 12,
                // and -25 becomes -12.
                int padding = (int) (((Integer) obj).intValue() * 0.5F);
                PassListFragment passListFragment = this.fragment;
                r_2 binding = passListFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both views get the same padding, and the binding is checked again before the
                // second use.
                ViewUtils.updatePadding((TextView) binding.r, null, null, padding, 7);
                r_2 binding2 = passListFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.updatePadding((ProgressBar) binding2.u, null, null, padding, 7);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((PassCreatedCallback) obj, "it");
                // Codes 3 and default differ only in the result type they expect. Both reload
                // through the refresh action, and the cast fails if any other type arrives.
                this.fragment.getRefreshAction().invoke();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((PassSerializableHolder) obj, "it");
                this.fragment.getRefreshAction().invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
