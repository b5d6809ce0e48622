/*
 * Acts as a one-argument callback whose branch is picked by the kind set at construction, and
 * every branch works on the same auto-number input view. Kind 0 takes a StateValue and sets which
 * columns are visible. It then copies the number between the raw column and the masked column, in
 * the direction given by the raw-format switch. Kind 1 passes a string on to the view's
 * onInputNumber callback, and any other kind clears the raw column's error state. Each branch
 * returns the Unit instance, so callers can treat the handler as a function with no result.
 */
package pass.ui;

import android.widget.TextView;

import app.selratra.ru.selratra.presentation.ui.view.AutoNumberKeyInputColumnView;
import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;

import lang.Unit2;
import text.NumbersKt;
import app.ui.list2.StateValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class AutoNumberInputHandler implements Function1 {
    /**
     * Chooses which branch invoke runs; it is fixed once in the constructor.
     */
    public final int kind;
    public final AutoNumberKeyInputColumnView view;

    public AutoNumberInputHandler(AutoNumberKeyInputColumnView autoNumberKeyInputColumnView, int kind) {
        this.kind = kind;
        this.view = autoNumberKeyInputColumnView;
    }

    @Override // qh.Callback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit2 = Unit2.INSTANCE;
        AutoNumberKeyInputColumnView autoNumberKeyInputColumnView = this.view;
        switch (kind) {
            case 0:
                StateValue stateValue = (StateValue) obj;
                Intrinsics.checkNotNullParameter(stateValue, "it");
                boolean state = stateValue.state;
                // Visibility is set as (!state, state) before any text is copied, so the two
                // columns always get opposite requests.
                autoNumberKeyInputColumnView.setColumnsVisible(!state, state);
                boolean rawFormat = autoNumberKeyInputColumnView.getRawFormatSwitch().isChecked();
                KeyInputColumnView keyInputColumnView = autoNumberKeyInputColumnView.getRawInputColumn();
                String value = keyInputColumnView.getValue();
                MaskAutoNumberKeyInputColumnView maskAutoNumberKeyInputColumnView = autoNumberKeyInputColumnView.getMaskAutoNumberInputColumn();
                // Spaces are removed first and then every '*', so "A 123 BC 77" becomes "A123BC77"
                // and "A 12* **" becomes "A12".
                String withoutSpaces = NumbersKt.replace(maskAutoNumberKeyInputColumnView.getValue(), " ", "");
                String rawValue = NumbersKt.replace(withoutSpaces, String.valueOf('*'), "");
                TextView input = keyInputColumnView.getInput();
                autoNumberKeyInputColumnView.getMaskInputColumn().getInput();
                // With the switch on, the flattened masked value replaces the raw input text;
                // otherwise the raw value is split and bound into the four mask parts.
                if (rawFormat) {
                    input.setText(rawValue);
                } else {
                    // Splits a raw number into the mask parts: 1 + 3 + 2 + rest
                    try {
                        // Values shorter than six characters pass on unsplit. "A123BC77" becomes
                        // "A 123 BC 77", and a six-character "A123BC" becomes "A 123 BC " with an
                        // empty last part.
                        if (value.length() >= 6) {
                            String substring = value.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            String substring2 = value.substring(1, 4);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            String substring3 = value.substring(4, 6);
                            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                            String substring4 = value.substring(6);
                            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                            value = substring + ' ' + substring2 + ' ' + substring3 + ' ' + substring4;
                        }
                    } catch (Exception ignored) {
                    }
                    Intrinsics.checkNotNullParameter(value, "value");
                    // A single InputParts built from the spaced string feeds all four part
                    // bindings, each with null as its second argument.
                    InputParts inputParts = com.bumptech.glide.d_2.r(value);
                    maskAutoNumberKeyInputColumnView.bindPart1(inputParts, null);
                    maskAutoNumberKeyInputColumnView.bindPart2(inputParts, null);
                    maskAutoNumberKeyInputColumnView.bindPart3(inputParts, null);
                    maskAutoNumberKeyInputColumnView.bindPart4(inputParts, null);
                }
                return unit2;
            case 1:
                String number = (String) obj;
                // A null argument fails here, before onInputNumber is reached.
                Intrinsics.checkNotNullParameter(number, "it");
                autoNumberKeyInputColumnView.getOnInputNumber().invoke(number);
                return unit2;
            default:
                String text = (String) obj;
                // The text is only null-checked; apart from that, this branch just clears the raw
                // column's error state.
                Intrinsics.checkNotNullParameter(text, "it");
                autoNumberKeyInputColumnView.getRawInputColumn().applyErrorState(false);
                return unit2;
        }
    }
}
