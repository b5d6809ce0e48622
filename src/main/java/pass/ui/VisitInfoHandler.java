/*
 * Callback for a visit info view. Its D method picks one of twelve behaviours from the mode fixed
 * at construction, casts its single argument to the type that behaviour expects, and returns Unit
 * on every path. The cases fill or clear the comment and date inputs, show error messages, forward
 * typed text to the view's callbacks, and react to chosen suggestions by showing or hiding input
 * groups. Cases 0 and 10 share the view's canUseOnInputComment flag.
 */
package pass.ui;

import android.view.View;
import android.widget.EditText;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;
import app.ui.helpers.UiExtensionsKt;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VisitInfoHandler implements qh.b_2 {
	public final int mode;
	
    public final PassTransportVisitInfoV2View view;
	
    public VisitInfoHandler(PassTransportVisitInfoV2View view, final int mode) {
		super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final java.lang.Object D(java.lang.Object arg0) {
        // A mode outside 0 to 10 falls to the default branch, which expects a suggestion about the
        // transport choice.
        int i = mode;
		kotlin.Unit unit = Unit.INSTANCE;
        final PassTransportVisitInfoV2View it = this.view;
		switch(i) {
		case 0:{
			final SuggestValue suggest = (SuggestValue) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			// The flag is lowered while the chosen suggestion is written into the comment field,
			// so case 10 skips any text it receives during this write. The flag is raised again
			// afterwards.
			it.setCanUseOnInputComment(false);
			final EditText commentField = it.getCommentInputView().getInput();
			commentField.setText(suggest.value);
			UiExtensionsKt.moveCursorToEnd(commentField);
			it.commentSuggestListView.setVisibility(8);
			it.setCanUseOnInputComment(true);
			return unit;
		}
		case 1:{
			final PassKeyValue keyValue = (PassKeyValue) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			// The value is emptied first and then read back, so both the input field and the range
			// start date are cleared.
			keyValue.setValue("");
			it.getVisitDateInputView().getKeyInputColumnView().getInput().setText(keyValue.getValue());
			it.getTemporaryDateRangeView().setDate(keyValue.getValue());
			return unit;
		}
		case 2:{
			final PassKeyValue keyValue = (PassKeyValue) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			// Applies the same clearing as case 1 to the end date input and the range end.
			keyValue.setValue("");
			it.getEndVisitDateInputView().getKeyInputColumnView().getInput().setText(keyValue.getValue());
			it.getTemporaryDateRangeView().setDateEnd(keyValue.getValue());
			return unit;
		}
		case 3:{
			final java.lang.String input = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			it.getOnInputModel().invoke(input);
			return unit;
		}
		case 4:{
			final java.lang.String message = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			it.getVisitDateInputView().getKeyInputColumnView().showError(message);
			return unit;
		}
		case 5:{
			final java.lang.String message = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			it.getCommentInputView().showError(message);
			return unit;
		}
		case 6:{
			final java.lang.String error = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			final VariantsView variantsView = it.getTransportVariantsView();
			// The shown error text comes from the empty-selection string resource rather than from
			// the argument.
			final java.lang.String text = it.getContext().getString(R.string.pass_error_empty_selecting);
			variantsView.getErrorView().setText(text);
			variantsView.setError(true);
			return unit;
		}
		case 7:{
			PassTransportVisitInfoV2View.onSuggestSelected(it, (SuggestValue) arg0);
			return unit;
		}
		case 8:{
			final java.lang.String date = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			final java.lang.String suggestText = it.suggestForDate(date);
			it.getDateSuggestListView().select(suggestText);
			return unit;
		}
		case 9:{
			final SuggestValue suggest = (SuggestValue) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			final java.lang.String text = suggest.value;
			final Suggest.Known known = Suggest.Known.INSTANCE;
			// Only the known yes and no values lead to any change; any other text returns without
			// effect.
			if(Intrinsics.areEqual(text, known.getYes())) {
				PassTransportVisitInfoV2View.animateContainers(it, 5);
				// When the view reports a new transport, only the containers animate, and the
				// inputs and the variants list stay as they are.
				if(!it.hasNewTransport()) {
					PassTransportVisitInfoV2View.animateInputs(it, 5);
					it.getTransportVariantsView().setVisibility(8);
					PassTransportVisitInfoV2View.updateFromValue(it);
					return unit;
				}
				return unit;
			}
			if(Intrinsics.areEqual(text, known.getNo())) {
				PassTransportVisitInfoV2View.animateContainers(it, 6);
				// Choosing no sends the current comment, together with false, to the comment
				// callback.
				it.getOnInputComment().invoke(it.getCommentInputView().getValue(), Boolean.FALSE);
				return unit;
			}
			return unit;
		}
		case 10:{
			final java.lang.String text_value = (java.lang.String) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			if(it.getCanUseOnInputComment()) {
				it.getOnInputComment().invoke(text_value, Boolean.FALSE);
				final View listView = it.commentSuggestListView;
				// 0 is the visible state, so the suggestion list is shown again on typing if it
				// was hidden or gone.
				if(listView.getVisibility() != 0) {
					listView.setVisibility(0);
					return unit;
				}
				return unit;
			}
			return unit;
		}
		default:{
			final SuggestValue suggest = (SuggestValue) arg0;
			final PassTransportVisitInfoV2View.Companion initialValue = PassTransportVisitInfoV2View.Companion;
			final java.lang.String text = suggest.value;
			final Suggest.Transport transport = Suggest.Transport.INSTANCE;
			// A new-transport choice reveals the inputs and refreshes them from the current value.
			// A select choice first asks the view to open transport selection. Any other text does
			// nothing.
			if(Intrinsics.areEqual(text, transport.getNew())) {
				PassTransportVisitInfoV2View.animateInputs(it, 5);
				PassTransportVisitInfoV2View.updateFromValue(it);
				return unit;
			}
			if(Intrinsics.areEqual(text, transport.getSelect())) {
				it.getOnClickTransport().invoke();
				PassTransportVisitInfoV2View.animateInputs(it, 6);
				return unit;
			}
			return unit;
		}
		}
    }
}
