/*
 * One Function1 callback for a PassTransportInputInfoView whose action depends on kind. Kind 0
 * passes typed text to the view's model input callback. Kind 1 writes a chosen brand suggestion
 * into the brand input. Kind 2 shows an error on the number input. Any other kind shows an error
 * on the brand input. Each branch casts its argument, rejects null and returns Unit.INSTANCE.
 */
package pass.ui;

import android.view.View;
import android.widget.EditText;

import adapters.SuggestAdapter;
import app.selratra.ru.selratra.presentation.ui.view.AutoNumberKeyInputColumnView;
import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.ui.helpers.UiExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class PassTransportInputActions implements Function1 {

 public final  int kind;
    public final  PassTransportInputInfoView view;


    public PassTransportInputActions(PassTransportInputInfoView infoView,int i) {
        kind= i;
        view = infoView;
    }

    /**
     * The argument must be a non-null SuggestValue for kind 1 and a non-null String for every
     * other kind. A null fails checkNotNullParameter, and the wrong type throws
     * ClassCastException.
     */
    @Override public Object invoke(Object f) {
        switch (this.kind){
            case 0:{
                String input = (String) f;
                Intrinsics.checkNotNullParameter(input, "input");
                view.getOnInputModel().invoke(input);
                return Unit.INSTANCE;
            }
            case 1:{
                SuggestValue suggest = (SuggestValue) f;
                Intrinsics.checkNotNullParameter(suggest, "suggest");
                // suppress the brand input listener while the suggestion is written
                view.setCanUseOnInputBrand(false);

                // The input is filled while brand input handling is off, so writing the suggestion
                // does not count as typing.
                EditText input = view.getBrandKeyInputColumnView().getInput();
                input.setText(suggest.value);
                // Moves the cursor to the end so the user can keep typing after the inserted
                // brand.
                UiExtensionsKt.moveCursorToEnd(input);

                SuggestListView suggestListView = view.brandSuggestListView;
                suggestListView.setVisibility(View.GONE);
                // Turned back on only after the text is written and the list hidden, so later
                // typing is handled again.
                view.setCanUseOnInputBrand(true);
                // Visibility is worked out from the list's content before the items are cleared
                // below.
                view.updateBrandSuggestVisibility(suggestListView.getContent());

                SuggestAdapter adapter = suggestListView.getAdapter();
                adapter.getItems().clear();
                // Clears the old suggestions and notifies the adapter, so the list does not show
                // them when it opens again.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2:{
                String message = (String) f;
                Intrinsics.checkNotNullParameter(message, "message");
                AutoNumberKeyInputColumnView autoNumberKeyInputColumnView = view.getAutoNumberKeyInputColumnView();
                autoNumberKeyInputColumnView.getClass();
                // With the raw-format switch on, the error goes to the raw input column. With it
                // off, the error goes to the masked column through the companion helper.
                if (autoNumberKeyInputColumnView.getRawFormatSwitch().isChecked()) {
                    autoNumberKeyInputColumnView.getRawInputColumn().showError(message);
                } else {
                    MaskAutoNumberKeyInputColumnView.Companion.showError(autoNumberKeyInputColumnView.getMaskAutoNumberInputColumn(), message);
                }
                return Unit.INSTANCE;
            } default:{

                String message = (String) f;
                Intrinsics.checkNotNullParameter(message, "message");
                view.getBrandKeyInputColumnView().showError(message);
                return Unit.INSTANCE;
            }
        }
    }
}
