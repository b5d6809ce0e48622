/*
 * Status label value with a required text value, an optional code and a fixed size of 14.0 that
 * appears only in equals, hashCode and toString.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class StatusInfo2 {
    public final String value;
    public final String code;

    public StatusInfo2(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
        this.code = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StatusInfo2)) {
                return false;
            }
            StatusInfo2 statusInfo2 = (StatusInfo2) obj;
            // Both sizes are the literal 14.0, so the float comparison always holds and equality
            // depends only on value and code; likewise floatToIntBits adds the same amount to
            // every hash.
            return Intrinsics.areEqual(this.value, statusInfo2.value) && Intrinsics.areEqual(this.code, statusInfo2.code) && Float.compare(14.0f, 14.0f) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.value.hashCode() * 31;
        String str = this.code;
        return Float.floatToIntBits(14.0f) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String str = this.value;
        String str2 = this.code;
        StringBuilder sb = new StringBuilder("Status(value=");
        sb.append(str);
        sb.append(", code=");
        return w1.a_2.o(sb, str2, ", size=14.0)");
    }
}
