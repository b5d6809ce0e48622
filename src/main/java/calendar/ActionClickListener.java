/*
 * Handles a click on one of two InputDialogFragment buttons, picked by the action code given at
 * construction. Code 0 dismisses the dialog and runs its cancel callback. Any other code checks
 * the text in keyInputView against the view model's error message. It then either dismisses the
 * dialog and passes the text to onOkAction, or leaves the dialog open and shows the error on the
 * input. A confirm click made before keyInputView is assigned throws.
 */
package calendar;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final InputDialogFragment screen;

    public ActionClickListener(InputDialogFragment screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 means cancel; every other value, negative ones included, takes the confirm path.
        switch (this.action) {
            case 0:
                InputDialogFragment inputDialogFragment = this.screen;
                // The dialog is dismissed before the cancel callback runs, so the callback sees it
                // already closing.
                inputDialogFragment.dismiss();
                inputDialogFragment.onCancelAction.invoke();
                return;
            default:
                InputDialogFragment screen = this.screen;
                KeyInputColumnView keyInputColumnView = screen.keyInputView;
                // keyInputView is assigned later than construction, so a click that arrives before
                // it is set throws instead of going on with no input.
                if (keyInputColumnView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyInputColumnView");
                    throw null;
                }
                String value = keyInputColumnView.getValue();
                String str = screen.getViewModel().error;
                // A null error counts as empty, and an empty error means any input is accepted,
                // even blank input.
                if (str == null) {
                    str = "";
                }
                // Example: with value "" and error "Required", the dialog stays open and shows
                // "Required"; with value "" and a null error, it closes and onOkAction gets "".
                if (value.length() > 0 || str.length() == 0) {
                    screen.dismiss();
                    Function1 callback = screen.onOkAction;
                    KeyInputColumnView keyInputColumnView2 = screen.keyInputView;
                    if (keyInputColumnView2 != null) {
                        // The value is read from the view again after dismiss rather than reusing
                        // the earlier read.
                        callback.invoke(keyInputColumnView2.getValue());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("keyInputColumnView");
                        throw null;
                    }
                }
                KeyInputColumnView keyInputColumnView3 = screen.keyInputView;
                if (keyInputColumnView3 != null) {
                    keyInputColumnView3.showError(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keyInputColumnView");
                    throw null;
                }
        }
    }
}
