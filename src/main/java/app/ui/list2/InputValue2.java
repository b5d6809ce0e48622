/*
 * Value object for an input field's setup: an always-empty value, a hint and a theme, with
 * equality, hashing and a text form over them. The constructor applies Kotlin-style defaults
 * chosen by a bit mask.
 */
package app.ui.list2;

import datahelpers.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;
import themes.LightTheme;
import themes.Theme;

public final class InputValue2 {
    public final String value;
    public final String hint;
    public final Theme theme;

    public InputValue2(int mask, String hint, Theme theme) {
        // set bits in mask select default values
        if ((mask & 2) != 0) {
            // Bit 2 replaces the hint with an empty string and bit 8 replaces the theme with a new
            // LightTheme. For example, mask 10 applies both defaults, and mask 0 keeps both
            // arguments.
            hint = "";
        }
        if ((mask & 8) != 0) {
            theme = new LightTheme();
        }
        // The check runs after the defaults, so a null theme passes only when bit 8 is set.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.value = "";
        this.hint = hint;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InputValue2) {
                InputValue2 inputValue = (InputValue2) obj;
                if (this.value.equals(inputValue.value) && this.hint.equals(inputValue.hint) && this.theme.equals(inputValue.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        // 1231 is Boolean.TRUE.hashCode. It stands for the canClearing=true that toString prints,
        // although no field holds it.
        int hashCode2 = ((this.hint.hashCode() + hashCode) * 31 + 1231) * 31;
        return this.theme.hashCode() + hashCode2;
    }

    @Override
    public String toString() {
        return DataClassHelper.appendAndClose(new StringBuilder("Value(value=").append(this.value).append(", hint=").append(this.hint)
                .append(", canClearing=true, theme="), this.theme, ')');
    }
}
