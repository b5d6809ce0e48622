/*
 * Immutable value for a service row: title, cost, action, an optional StatusInfo2 status and a
 * required theme. equals, hashCode and toString cover these five fields plus a constant vertical
 * margin of 4, which never differs between instances.
 */
package pass.ui;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceRow {
    public final StatusInfo2 status;
    public final String action;
    public final String cost;
    public final String title;
    public final Theme theme;

    public ServiceRow(String str, String str2, String str3, StatusInfo2 statusInfo2, Theme theme) {
        // Only theme is checked; title, cost, action and status may be null and are compared
        // null-safely in equals.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = str;
        this.cost = str2;
        this.action = str3;
        this.status = statusInfo2;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceRow)) {
            return false;
        }
        ServiceRow serviceRow = (ServiceRow) obj;
        return Intrinsics.areEqual(this.title, serviceRow.title) && Intrinsics.areEqual(this.cost, serviceRow.cost) && Intrinsics.areEqual(this.action, serviceRow.action) && Intrinsics.areEqual(this.status, serviceRow.status) && Intrinsics.areEqual(this.theme, serviceRow.theme);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.cost;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.action;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        StatusInfo2 statusInfo2 = this.status;
        // Nullable fields add 0 when null; after theme the hash is multiplied by 31 and the
        // constant 4 is added. Example with every nullable field null: all partial sums stay 0, so
        // the result is theme.hashCode() * 31 + 4.
        return (this.theme.hashCode() + ((hashCode3 + (statusInfo2 != null ? statusInfo2.hashCode() : 0)) * 31)) * 31 + 4;
    }

    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.cost;
        String str3 = this.action;
        StatusInfo2 statusInfo2 = this.status;
        Theme theme = this.theme;
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(str);
        sb.append(", cost=");
        sb.append(str2);
        sb.append(", action=");
        sb.append(str3);
        sb.append(", status=");
        sb.append(statusInfo2);
        sb.append(", theme=");
        sb.append(theme);
        sb.append(", verticalMarginBaseInfo=4)");
        return sb.toString();
    }
}
