/*
 * Moves focus back to a previous text field when backspace is pressed with the cursor at position
 * 0 of the current field, then places the cursor at the end of the previous field's trimmed text.
 * Every path returns false, so the key event is never consumed and still reaches the field.
 */
package pass.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;
import app.ui.helpers.UiExtensionsKt;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;

    public BackspaceFocusListener(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int defaultFlags = MaskAutoNumberKeyInputColumnView.DEFAULT_FLAGS;
        // 67 is KEYCODE_DEL: on backspace at the start, move to the previous field
        if (keyCode == 67 && this.current.getSelectionStart() == 0) {
            EditText editText = this.previous;
            editText.requestFocus();
            try {
                // Any exception from setSelection is dropped, and the focus move that was already
                // requested still stands.
                editText.setSelection(UiExtensionsKt.getTrimmedText(editText).length());
                return false;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }
}
