/*
 * Callback for one part of a masked input view, called with that part's new text. On each call it
 * reports the view's combined value through onInput. Once the part holds enough characters, it
 * cuts the text to that length, upper-cases it and moves focus to another part. The mode given at
 * construction sets the length and the target: mode 0 keeps one character, mode 1 keeps two, and
 * any other mode keeps three. A BooleanRef shared with the caller acts as a guard: while it is
 * false the callback does nothing, and this class clears it only around its own setText call.
 */
package pass.ui;

import android.widget.EditText;

import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.Locale;

public final class AutoUppercaseTextWatcher implements Function1 {
    public final int mode;
    /**
     * Shared mutable flag, so every watcher built with the same BooleanRef is paused at the same
     * moment.
     */
    public final BooleanRef guard;
    public final MaskAutoNumberKeyInputColumnView view;
    public final EditText editText;

    public AutoUppercaseTextWatcher(
            BooleanRef guard,
            MaskAutoNumberKeyInputColumnView view,
            EditText editText,
            int mode
    ) {
        this.mode = mode;
        this.guard = guard;
        this.view = view;
        this.editText = editText;
    }

    // Uppercases a completed part of the number and moves focus to the next part
    @Override
    public Object invoke(Object o) {
        String value = (String) o;
        switch (mode) {
            case 0:
                if (this.guard.element) {
                    // Runs before any cutting, so onInput sees the view's value as it stands when
                    // this text arrives.
                    this.view.getOnInput().invoke(this.view.getValue());
                    if (value.length() > 0) {
                        // Cleared before setText so that a text change caused by this rewrite does
                        // nothing if it reaches a watcher holding this guard, and so cannot
                        // recurse.
                        this.guard.element = false;
                        String substring = value.substring(0, 1);
                        String upperCase = substring.toUpperCase(Locale.ROOT);
                        this.editText.setText(upperCase);
                        this.guard.element = true;
                        this.view.getPart1Value().requestFocus();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (this.guard.element) {
                    this.view.getOnInput().invoke(this.view.getValue());
                    if (value.length() >= 2) {
                        this.guard.element = false;
                        CharSequence text = this.editText.getText();
                        // Reads from the EditText rather than from value; for example, the text
                        // "ab1" becomes "AB".
                        String upperCase = text.subSequence(0, 2).toString().toUpperCase(Locale.ROOT);
                        this.editText.setText(upperCase);
                        this.guard.element = true;
                        this.view.getPart3Value().requestFocus();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (this.guard.element) {
                    this.view.getOnInput().invoke(this.view.getValue());
                    if (value.length() >= 3) {
                        this.guard.element = false;
                        // Example: "xyz9" becomes "XYZ"; a two-character value stays unchanged and
                        // focus does not move.
                        String substring = value.substring(0, 3);
                        String upperCase = substring.toUpperCase(Locale.ROOT);
                        this.editText.setText(upperCase);
                        this.guard.element = true;
                        this.view.getPart2Value().requestFocus();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
