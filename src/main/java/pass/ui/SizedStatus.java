/*
 * Status value with an optional code and a fixed size of 12.0. The size is not stored. It is
 * written as a constant into equals, hashCode and toString, so two instances are equal exactly
 * when value and code match.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SizedStatus {
    public final String code;
    public final String value;

    public SizedStatus(String value, String code) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SizedStatus) {
                SizedStatus sizedStatus = (SizedStatus) obj;
                // The float comparison is between two constants and always succeeds, so it never
                // changes the result.
                if (Intrinsics.areEqual(this.value, sizedStatus.value) && Intrinsics.areEqual(this.code, sizedStatus.code) && Float.compare(12.0f, 12.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        String str = this.code;
        int codeHash = str == null ? 0 : str.hashCode();
        // The fixed size adds Float.floatToIntBits(12.0f) to every hash, and a null code adds 0
        // before that.
        return Float.floatToIntBits(12.0f) + ((hashCode + codeHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Status(value=");
        sb.append(this.value);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", size=12.0)");
        return sb.toString();
    }
}
