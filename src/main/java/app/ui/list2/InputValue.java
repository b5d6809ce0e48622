/*
 * Serializable description of a text input with key, value, optional message and visibility, plus
 * fixed line counts, compared and hashed field by field.
 */
package app.ui.list2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class InputValue implements Serializable {
    public final String key;
    public final String value;
    public final String message;
    public final int lines;
    public final int maxLines;
    public final boolean isVisible;

    /**
     * Bits 1 and 2 replace key and value with empty strings, and bit 8 nulls the message; lines is
     * always 1 and maxLines always 100. Without bits 1 and 2, the passed key and value must be
     * non-null, since equals and hashCode call methods on them.
     */
    public InputValue(String str, String str2, String str3, boolean z, int i) {
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            str2 = "";
        }
        this.key = str;
        this.value = str2;
        this.message = (i & 8) != 0 ? null : str3;
        this.lines = 1;
        this.maxLines = 100;
        this.isVisible = z;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof InputValue)) {
                return false;
            }
            InputValue inputValue = (InputValue) other;
            if (!this.key.equals(inputValue.key) || !this.value.equals(inputValue.value) || !Intrinsics.areEqual(this.message, inputValue.message) || this.lines != inputValue.lines || this.maxLines != inputValue.maxLines || this.isVisible != inputValue.isVisible) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int m = d2.b_2.d(this.key.hashCode() * 31, 961, this.value);
        String message = this.message;
        // Visibility adds 1231 when true and 1237 when false, as Boolean.hashCode does.
        return ((((m + (message == null ? 0 : message.hashCode())) * 31 + this.lines) * 31 + this.maxLines) * 31) + (this.isVisible ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InputValue(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        // hint is printed as a fixed null; no field stands behind it.
        sb.append(", hint=null, message=");
        sb.append(this.message);
        sb.append(", lines=");
        sb.append(this.lines);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", isVisible=");
        return w1.a_2.p(sb, this.isVisible, ')');
    }
}
