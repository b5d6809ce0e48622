/*
 * Status with a required value and a required code, both null-checked in the constructor, with
 * value-based equality.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StatusCode {
    public final String code;
    public final String value;

    public StatusCode(String value, String code) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(code, "code");
        this.value = value;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusCode)) {
            return false;
        }
        StatusCode statusCode = (StatusCode) obj;
        if (!Intrinsics.areEqual(this.value, statusCode.value) || !Intrinsics.areEqual(this.code, statusCode.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value hash is weighted by 31 and the code hash is added, so value "a" (97) and code
        // "b" (98) give 97 * 31 + 98 = 3105.
        return this.code.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The string form begins with "Status(" just like SizedStatus. Only the trailing size part
        // tells the two apart.
        StringBuilder sb = new StringBuilder("Status(value=");
        sb.append(this.value);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(')');
        return sb.toString();
    }
}
