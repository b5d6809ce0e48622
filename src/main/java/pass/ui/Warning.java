/*
 * Warning message with required text and an optional code, with value-based equality. equals uses
 * the null-tolerant Intrinsics.areEqual, so a null code matches only another null code.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Warning {
    public final String code;
    public final String text;

    public Warning(String text, String code) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Warning)) {
            return false;
        }
        Warning warning = (Warning) obj;
        if (!Intrinsics.areEqual(this.text, warning.text) || !Intrinsics.areEqual(this.code, warning.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null code contributes 0, so text "a" (97) with no code hashes to 97 * 31 = 3007.
        int codeHash;
        int hashCode = this.text.hashCode() * 31;
        String str2 = this.code;
        if (str2 == null) {
            codeHash = 0;
        } else {
            codeHash = str2.hashCode();
        }
        return hashCode + codeHash;
    }

    @Override
    public final String toString() {
        // The string form prints "null" for a missing code.
        StringBuilder sb = new StringBuilder("Warning(text=");
        sb.append(this.text);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(')');
        return sb.toString();
    }
}
