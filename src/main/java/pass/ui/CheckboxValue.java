/*
 * Immutable value for one checkbox row: its label, whether it is ticked, and whether it is
 * required. Equality and hashing cover all three fields, so two instances built from the same data
 * compare equal and hash alike.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxValue {
    public final boolean require;
    public final String text;
    public final boolean value;

    public CheckboxValue(String text, boolean value, boolean require) {
        // The text must be non-null because hashCode calls text.hashCode() directly.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.value = value;
        this.require = require;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxValue)) {
            return false;
        }
        CheckboxValue checkboxValue = (CheckboxValue) obj;
        return Intrinsics.areEqual(this.text, checkboxValue.text) && this.value == checkboxValue.value && this.require == checkboxValue.require;
    }

    public int hashCode() {
        // Booleans hash to 1231 (true) and 1237 (false), matching Boolean.hashCode. For example, a
        // text hash of 0 with value true and require false gives (0*31+1231)*31+1237 = 39398.
        return (((this.text.hashCode() * 31) + (this.value ? 1231 : 1237)) * 31) + (this.require ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CheckboxValue(text=");
        builder.append(this.text);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", require=");
        builder.append(this.require);
        builder.append(')');
        return builder.toString();
    }
}
