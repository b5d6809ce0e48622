/*
 * One-argument callback bound to a PassPersonVisitInfoV2View; caseIndex selects which view event
 * it handles, and every branch returns Unit. Cases 0, 2, 7 and the default take a SuggestValue,
 * cases 1, 3, 4, 5 and 6 take a String, and each branch casts and null-checks the argument before
 * touching the view. Cases 6 and 7 share the view's canUseOnInputComment flag: 7 clears it while
 * it rewrites the comment text, and 6 forwards input only while it is set.
 */
package pass.ui;

import android.view.View;
import android.widget.EditText;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;
import app.ui.helpers.UiExtensionsKt;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PassVisitInfoCallback implements qh.b_2 {
    public final PassPersonVisitInfoV2View view;
    public final int caseIndex;

    public PassVisitInfoCallback(PassPersonVisitInfoV2View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object D(Object obj) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = Unit.INSTANCE;
        PassPersonVisitInfoV2View view = this.view;
        switch (caseIndex) {
            case 0:
                PassPersonVisitInfoV2View.Companion.applyDateSuggest(view, (SuggestValue) obj);
                return unit;
            case 1:
                String date = (String) obj;
                int i = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(date, "date");
                String dateSuggestion = view.getDateSuggestKey(date);
                view.getDateSuggestListView().select(dateSuggestion);
                return unit;
            case 2:
                SuggestValue suggest = (SuggestValue) obj;
                int i2 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(suggest, "suggest");
                String str = suggest.value;
                // Only the known yes and no values act; any other suggestion value leaves the view
                // unchanged. Choosing no also sends the current comment value with FALSE right
                // after changing the container visibility.
                if (Intrinsics.areEqual(str, Suggest.Known.INSTANCE.getYes())) {
                    PassPersonVisitInfoV2View.Companion.setPersonContainerVisibility(view, 5);
                } else if (Intrinsics.areEqual(str, Suggest.Known.INSTANCE.getNo())) {
                    PassPersonVisitInfoV2View.Companion.setPersonContainerVisibility(view, 6);
                    view.getOnInputComment().invoke(view.getCommentKeyInputColumnView().getValue(), Boolean.FALSE);
                }
                return unit;
            case 3:
                String message = (String) obj;
                int i3 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(message, "message");
                view.getVisitDateView().getKeyInputColumnView().showError(message);
                return unit;
            case 4:
                String message2 = (String) obj;
                int i4 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(message2, "message");
                view.getCommentKeyInputColumnView().showError(message2);
                return unit;
            case 5:
                String it = (String) obj;
                int i5 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(it, "it");
                // The message passed in is only null-checked; the variants view shows the fixed
                // empty-selection text from resources and is put into its error state.
                String string = view.getContext().getString(R.string.pass_error_empty_selecting);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                VariantsView variantsView = view.getPersonVariantsView();
                variantsView.getErrorView().setText(string);
                variantsView.setError(true);
                return unit;
            case 6:
                String input = (String) obj;
                int i6 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(input, "input");
                boolean z = view.getCanUseOnInputComment();
                View suggestListView = view.getCommentSuggestListView();
                if (z) {
                    view.getOnInputComment().invoke(input, Boolean.FALSE);
                    // 0 is View.VISIBLE; the list is made visible only if it is not already, and
                    // only while canUseOnInputComment is true.
                    if (suggestListView.getVisibility() != 0) {
                        suggestListView.setVisibility(0);
                    }
                }
                return unit;
            case 7:
                SuggestValue suggest2 = (SuggestValue) obj;
                int i7 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(suggest2, "suggest");
                // Clearing the flag before setText means a case-6 handler fired by that text
                // change neither forwards the suggestion as typed input nor reopens the list; the
                // list is then hidden (8 is View.GONE) and the flag restored, so later typing is
                // forwarded again.
                view.setCanUseOnInputComment(false);
                EditText input2 = view.getCommentKeyInputColumnView().getInput();
                input2.setText(suggest2.value);
                // The cursor is moved to the end of the inserted suggestion so further typing
                // appends to it.
                UiExtensionsKt.moveCursorToEnd(input2);
                View suggestListView2 = view.getCommentSuggestListView();
                suggestListView2.setVisibility(8);
                view.setCanUseOnInputComment(true);
                return unit;
            default:
                SuggestValue suggest3 = (SuggestValue) obj;
                int i8 = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(suggest3, "suggest");
                view.onSelectPersonVariant(suggest3);
                return unit;
        }
    }
}
