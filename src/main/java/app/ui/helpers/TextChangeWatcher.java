/*
 * TextWatcher that, after each edit, performs one of five actions chosen by the type. It either
 * forwards the text to a callback, clears the error on a multi-check, options-list or field
 * holder, or hands an option radio view's input to its error callback. Only afterTextChanged acts,
 * since the before-change and on-change callbacks switch on the type with no cases. The target's
 * runtime class must match the type, because each helper casts it: a Function1, MultiCheckHolder,
 * OptionsListHolder or FieldViewHolder for 0 to 3, and an OptionRadioView for any other value.
 */
package app.ui.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import app.formview.FieldViewHolder;
import app.field.range.MultiCheckHolder;
import app.field.range.OptionsListHolder;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.OptionRadioView;
import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    /**
     * The type and target are stored unchecked. A mismatched pair fails with a ClassCastException
     * only on the first edit that reaches the cast.
     */
    public TextChangeWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void emptyHandlerA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerF(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerG(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerH(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerI(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void emptyHandlerJ(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            // Type 0 forwards every non-null edit, including empty text, while all other types act
            // only on non-empty text.
            case 0:
                notifyCallback(editable);
                return;
            case 1:
                clearMultiCheckError(editable);
                return;
            case 2:
                clearOptionsListError(editable);
                return;
            case 3:
                clearFieldError(editable);
                return;
            default:
                notifyOptionRadio(editable);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
        }
    }

    private final void notifyCallback(Editable editable) {
        if (editable != null) {
            ((Function1) this.target).invoke(editable.toString());
        }
    }

    private final void clearMultiCheckError(Editable editable) {
        CharSequence charSequence;
        // A null editable is treated as empty text and so clears nothing. For example, deleting
        // the last character leaves length 0 and keeps the error shown.
        if (editable == null || (charSequence = editable.toString()) == null) {
            charSequence = "";
        }
        if (charSequence.length() > 0) {
            ((MultiCheckHolder) this.target).clearError();
        }
    }

    private final void clearOptionsListError(Editable editable) {
        CharSequence charSequence;
        if (editable == null || (charSequence = editable.toString()) == null) {
            charSequence = "";
        }
        if (charSequence.length() > 0) {
            ((OptionsListHolder) this.target).clearError();
        }
    }

    private final void clearFieldError(Editable editable) {
        CharSequence charSequence;
        if (editable == null || (charSequence = editable.toString()) == null) {
            charSequence = "";
        }
        if (charSequence.length() > 0) {
            ((FieldViewHolder) this.target).clearError();
        }
    }

    /**
     * Unlike types 1 to 3, this path clears nothing itself. It fires the view's error callback on
     * non-empty text, so whatever reacts to errors lives in that callback.
     */
    private final void notifyOptionRadio(Editable editable) {
        CharSequence charSequence;
        if (editable == null || (charSequence = editable.toString()) == null) {
            charSequence = "";
        }
        // The view's callback takes the input field itself, as its own watcher passes it.
        if (charSequence.length() > 0) {
            ((OptionRadioView) this.target).getOnInputForError().invoke(((OptionRadioView) this.target).getInputView());
        }
    }
}
