/*
 * Holds a toolbar title and up to three optional icon resource ids, for navigation, the first
 * action and the second action. equals covers all four fields null-safely, and hashCode folds the
 * same four fields in the same order. hashCode calls title.hashCode directly, so hashing needs a
 * non-null title even though equals would accept a null one.
 */
package app.ui.list2;

import intrinsics.Checks;

public final class ToolbarConfig {
    public final Integer iconFirstActionResId;
    public final Integer iconNavigationResId;
    public final Integer iconSecondActionResId;
    public final String title;

    public ToolbarConfig(String title, Integer iconNavigationResId, Integer iconFirstActionResId, Integer iconSecondActionResId) {
        this.title = title;
        this.iconNavigationResId = iconNavigationResId;
        this.iconFirstActionResId = iconFirstActionResId;
        this.iconSecondActionResId = iconSecondActionResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarConfig)) {
            return false;
        }
        ToolbarConfig toolbarConfig = (ToolbarConfig) obj;
        if (!Checks.areEqual(this.title, toolbarConfig.title)) {
            return false;
        }
        if (!Checks.areEqual(this.iconNavigationResId, toolbarConfig.iconNavigationResId)) {
            return false;
        }
        if (!Checks.areEqual(this.iconFirstActionResId, toolbarConfig.iconFirstActionResId)) {
            return false;
        }
        if (!Checks.areEqual(this.iconSecondActionResId, toolbarConfig.iconSecondActionResId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // A null title throws NullPointerException here; the constructor does not check for it.
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.iconNavigationResId;
        int i2 = 0;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        // A null icon contributes 0. For example, with title hash h and all three icons null the
        // result is ((h*31+0)*31+0)*31+0 = h*29791.
        int i3 = (hashCode + i) * 31;
        Integer num2 = this.iconFirstActionResId;
        int hashCode2 = (i3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.iconSecondActionResId;
        if (num3 != null) {
            i2 = num3.hashCode();
        }
        // The last field is added without a trailing multiply, matching the other value classes
        // here.
        return hashCode2 + i2;
    }

    @Override
    public final String toString() {
        // The text starts with "Value(" rather than the class name, and null icons print as the
        // word null.
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(this.title);
        sb.append(", iconNavigationResId=");
        sb.append(this.iconNavigationResId);
        sb.append(", iconFirstActionResId=");
        sb.append(this.iconFirstActionResId);
        sb.append(", iconSecondActionResId=");
        sb.append(this.iconSecondActionResId);
        sb.append(')');
        return sb.toString();
    }
}
