/*
 * Immutable value for a row with title, StatusInfo status, cost and action, none of them checked
 * for null by the constructor, with equals, hashCode and toString over the four fields in that
 * order.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class StatusRow {
    public final String cost;
    public final String action;
    public final String title;
    public final StatusInfo status;

    public StatusRow(String str, StatusInfo statusInfo, String str2, String str3) {
        this.title = str;
        this.status = statusInfo;
        this.cost = str2;
        this.action = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusRow)) {
            return false;
        }
        StatusRow statusRow = (StatusRow) obj;
        return Intrinsics.areEqual(this.title, statusRow.title) && Intrinsics.areEqual(this.status, statusRow.status) && Intrinsics.areEqual(this.cost, statusRow.cost) && Intrinsics.areEqual(this.action, statusRow.action);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // title, cost and action add 0 when null, while status is hashed directly, so hashCode
        // needs a non-null status; equals compares all four null-safely. Example: a null title
        // gives (status hash + 0) * 31 as the running value.
        int outline3 = (this.status.hashCode() + (str == null ? 0 : str.hashCode()) * 31) * 31;
        String str2 = this.cost;
        int hashCode = (outline3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.action;
        return hashCode + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.title;
        StatusInfo statusInfo = this.status;
        String str2 = this.cost;
        String str3 = this.action;
        StringBuilder m = new StringBuilder("Value(title=").append(str).append(", status=").append(statusInfo).append(", cost=");
        m.append(str2);
        m.append(", action=");
        return rh.i_2.e(m, str3, ')');
    }
}
