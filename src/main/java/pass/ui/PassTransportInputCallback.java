/*
 * Function1 that prepares one KeyInputColumnView of a PassTransportInputInfoView from the
 * key-value entries in state.content. Kind 0 sets up the "auto_model" column, and any other kind
 * sets up the "brand" column. Each branch makes the column visible and fills its value and
 * description through setupInputColumn. It then marks the required label from isRequiredFor using
 * state.theme and attaches a text listener. The argument is cast to KeyValue.
 */
package pass.ui;

import android.widget.EditText;

import app.dispatch.ActionDispatcher;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.ui.helpers.UiExtensionsKt;
import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PassTransportInputCallback implements Function1 {
    public final  int kind;
    public final KeyInputColumnView keyInputView;
    public  final PassTransportInputInfoView infoView;
    /**
     * Shared entry list and theme. Both kinds read their column's value and description from
     * state.content, and the label style from state.theme.
     */
    public final ContentValue state;

    public PassTransportInputCallback(KeyInputColumnView keyInputView, PassTransportInputInfoView infoView, ContentValue state, int kind) {
        this.kind= kind;
        this.keyInputView = keyInputView;
        this.infoView=infoView;
        this.state=state;
    }

    @Override public Object invoke(Object f) {
        switch (this.kind) {
            case 0: {
                KeyValue keyValue = (KeyValue) f;
                // Visibility 0 is View.VISIBLE.
                keyInputView.setVisibility(0);
                ArrayList arrayList = state.content;

                PassTransportInputInfoView.Companion.setupInputColumn(infoView,keyInputView,PassTransportInputInfoView.Companion.getValueOf("auto_model", arrayList), PassTransportInputInfoView.Companion.getDescriptionOf("auto_model", arrayList));
                UiExtensionsKt.setRequiredLabel(keyInputView.getKey(), PassTransportInputInfoView.Companion.isRequiredFor(infoView,"auto_model"), state.theme);
                EditText input = keyInputView.getInput();
                final  int i1 = 0;
                // Typed model text goes to PassTransportInputActions kind 0, which passes it to
                // the info view's model input callback.
                ViewUtils.onTextChanged(input, new PassTransportInputActions(infoView,i1));

                return Unit.INSTANCE;
            }
            default:{
                KeyValue it= (KeyValue) f;
                keyInputView.setVisibility(0);
                ArrayList arrayList = state.content;
                String h1 = PassTransportInputInfoView.Companion.getValueOf("brand", arrayList);
                String descr = PassTransportInputInfoView.Companion.getDescriptionOf("brand", arrayList);
                // In the brand column, the description shown comes from the first "brand" entry's
                // subText. The getDescriptionOf result becomes the input hint instead.
                KeyValue orNull = null;
                // first entry whose key is "brand"
                Iterator iterator = arrayList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((KeyValue) next).key, "brand")) {
                        orNull = (KeyValue) next;
                        break;
                    }
                }
                KeyValue keyValue2 = (KeyValue) orNull;


                // An empty string is used when no entry has the key "brand" or its subText is
                // null. Example: a list with only "auto_model" entries gives an empty description.
                PassTransportInputInfoView.Companion.setupInputColumn(infoView,keyInputView,h1,keyValue2 == null || keyValue2.subText == null ? "" : keyValue2.subText);
                UiExtensionsKt.setRequiredLabel(keyInputView.getKey(), PassTransportInputInfoView.Companion.isRequiredFor(infoView,"brand"), state.theme);
                EditText input2 = keyInputView.getInput();
                input2.setHint(descr);
                // Brand typing goes to an ActionDispatcher with kind 15, this key view and the
                // info view.
                ViewUtils.onTextChanged(input2, new ActionDispatcher(keyInputView, 15, infoView));
                keyInputView.setRequireDisplayDescriptionOnInput(false);
                return Unit.INSTANCE;
            }
        }
    }
}
