/*
 * Callback shared by several views, where the mode chosen at construction decides what each call
 * returns. Mode 0 turns a DateItem into the string form of its value, and mode 2 returns the
 * trimmed text of an EditText. Every other mode, including values past 28, ignores its argument
 * and returns Unit.
 */
package pass.ui;

import android.widget.EditText;

import app.ui.helpers.UiExtensionsKt;
import kotlin.Unit;
import dates.DateItem;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the life of the instance.
     */
    public final int mode;

    public ViewActionHandler(int mode) {
        this.mode = mode;
    }

    // Default callbacks of the views; most of them only accept the value
    @Override
    public Object invoke(Object o) {
        // Single return value shared by all the modes that do nothing.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // Throws ClassCastException if mode 0 is given anything but a DateItem;
                    // String.valueOf turns item.value into text.
                    DateItem item = (DateItem) o;
                    return String.valueOf(item.value);
                }
            // Modes 1 and 3 to 28 behave exactly like the default branch: they return Unit without
            // reading the argument.
            case 1:
                return unit;
            case 2:
                {
                    // Mode 2 needs an EditText, and UiExtensionsKt.getTrimmedText produces the
                    // trimmed text.
                    EditText input = (EditText) o;
                    return UiExtensionsKt.getTrimmedText(input);
                }
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                return unit;
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            case 28:
                return unit;
            // Unknown modes land here, so a new mode number without its own case does nothing and
            // raises no error.
            default:
                return unit;
        }
    }
}
