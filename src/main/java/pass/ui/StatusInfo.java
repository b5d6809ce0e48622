/*
 * Pairs an optional status text with an optional color integer; both may be null, and equals,
 * hashCode and toString all accept that.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StatusInfo {
    /**
     * Boxed Integer, so a missing color is null rather than a number.
     */
    public final Integer color;
    public final String text;

    public StatusInfo(String text, Integer color) {
        this.text = text;
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StatusInfo)) {
                return false;
            }
            StatusInfo statusInfo = (StatusInfo) obj;
            if (!Intrinsics.areEqual(this.text, statusInfo.text) || !Intrinsics.areEqual(this.color, statusInfo.color)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.text;
        // A null text or color adds 0, so a status with both null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.color;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        return "Status(text=" + this.text + ", color=" + this.color + ")";
    }
}
