/*
 * Holds a title, a description, an icon resource, two action labels, an optional color and an id,
 * with value equality over all seven fields. Only title and colorResId are compared null-safely.
 * description, action, secondAction and id are compared by calling equals on this instance's
 * value, so these four must be non-null for equals to work. The constructor stores every argument
 * as given, with no checks.
 */
package app.ui.list2;

import dataclass.DataClassHelpers;

import intrinsics.Checks;
import intrinsics.StringBuilders;

public final class ActionDetails {
    public final String action;
    public final Integer colorResId;
    public final String description;
    public final String id;
    public final int iconResId;
    public final String secondAction;
    public final String title;

    public ActionDetails(String title, String description, int iconResId, String action, String secondAction, Integer colorResId, String id) {
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
        this.action = action;
        this.secondAction = secondAction;
        this.colorResId = colorResId;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDetails)) {
            return false;
        }
        ActionDetails actionDetails = (ActionDetails) obj;
        if (!Checks.areEqual(this.title, actionDetails.title)) {
            return false;
        }
        // A null description on this instance throws NullPointerException here instead of
        // comparing unequal. The same applies to action, secondAction and id below.
        if (!this.description.equals(actionDetails.description)) {
            return false;
        }
        // iconResId is a primitive int, so it is compared with != rather than equals.
        if (this.iconResId != actionDetails.iconResId) {
            return false;
        }
        if (!this.action.equals(actionDetails.action)) {
            return false;
        }
        if (!this.secondAction.equals(actionDetails.secondAction)) {
            return false;
        }
        if (!Checks.areEqual(this.colorResId, actionDetails.colorResId)) {
            return false;
        }
        if (!this.id.equals(actionDetails.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // Folds the fields in this order: title (0 when null), then description through hashWith,
        // then iconResId added directly as an int and multiplied by 31, then action and
        // secondAction through hashWith.
        int d = DataClassHelpers.hashWith(DataClassHelpers.hashWith((DataClassHelpers.hashWith((str == null ? 0 : str.hashCode()) * 31, 31, this.description) + this.iconResId) * 31, 31, this.action), 31, this.secondAction);
        Integer num = this.colorResId;
        int i = (d + (num != null ? num.hashCode() : 0)) * 31;
        // id is added last without a trailing multiply. A null id throws NullPointerException
        // here.
        return this.id.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", secondAction=");
        sb.append(this.secondAction);
        sb.append(", colorResId=");
        sb.append(this.colorResId);
        sb.append(", id=");
        return StringBuilders.appendAndClose(sb, this.id, ')');
    }
}
