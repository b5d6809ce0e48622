/*
 * Serializable wrapper around one non-null string, with equality, hashing and text form based only
 * on that string; DispatchClickListener passes it to a callback in one of its branches.
 */
package app.ui.list2;

import java.io.Serializable;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements Serializable {
    public final String text;

    public TextValue(String text) {
        // A null text fails here, which lets equals and hashCode use text without null handling.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue textValue = (TextValue) obj;
        return Intrinsics.areEqual(this.text, textValue.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return DialogHelper.appendAndClose(new StringBuilder("Value(text="), this.text, ')');
    }
}
