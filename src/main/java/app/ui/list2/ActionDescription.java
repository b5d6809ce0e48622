/*
 * Holds one action row: an optional icon resource, a required description, optional primary and
 * secondary action labels, an optional reaction value and an optional color resource. The
 * constructor's bitmask can force three of the optional fields to null whatever arguments are
 * passed. equals, hashCode and toString all work over the same six fields in the same order, so
 * instances with equal fields are interchangeable as set elements or map keys.
 */
package app.ui.list2;

import dataclass.DataClassHelpers;

import intrinsics.Checks;

public final class ActionDescription {
    public final String action;
    public final Integer colorResId;
    public final String description;
    public final Integer iconResId;
    public final String secondAction;
    public final ReactionValue rateByLikesValue;

    /**
     * Only bits 4, 8 and 16 of mask are read; any other bit has no effect. For example, mask 12 (4
     * | 8) stores null for action and secondAction but keeps rateByLikesValue. description is
     * checked for null before any field is assigned.
     */
    public ActionDescription(Integer iconResId, String description, String action, String secondAction, ReactionValue rateByLikesValue, Integer colorResId, int mask) {
        Checks.checkNotNullParameter(description, "description");
        String resolvedAction = (mask & 4) != 0 ? null : action;
        String resolvedSecondAction = (mask & 8) != 0 ? null : secondAction;
        ReactionValue resolvedRateByLikesValue = (mask & 16) != 0 ? null : rateByLikesValue;
        this.iconResId = iconResId;
        this.description = description;
        this.action = resolvedAction;
        this.secondAction = resolvedSecondAction;
        this.rateByLikesValue = resolvedRateByLikesValue;
        this.colorResId = colorResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionDescription)) {
            return false;
        }
        ActionDescription value = (ActionDescription) obj;
        // iconResId, colorResId, the optional strings and rateByLikesValue may be null.
        if (!Checks.areEqual(this.iconResId, value.iconResId)) {
            return false;
        }
        if (!Checks.areEqual(this.description, value.description)) {
            return false;
        }
        if (!Checks.areEqual(this.action, value.action)) {
            return false;
        }
        if (!Checks.areEqual(this.secondAction, value.secondAction)) {
            return false;
        }
        if (!Checks.areEqual(this.rateByLikesValue, value.rateByLikesValue)) {
            return false;
        }
        if (!Checks.areEqual(this.colorResId, value.colorResId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash by folding fields in declaration order, starting with iconResId (0 when
        // null) times 31 and then description through hashWith. Each later step adds one field's
        // hash, using 0 for null, and multiplies by 31. Reordering the steps changes every hash
        // value.
        int d = DataClassHelpers.hashWith((this.iconResId == null ? 0 : this.iconResId.hashCode()) * 31, 31, this.description);
        String str = this.action;
        int i = 0;
        int hashCode = (d + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.secondAction;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        ReactionValue reactionValue = this.rateByLikesValue;
        int hashCode3 = (hashCode2 + (reactionValue == null ? 0 : reactionValue.hashCode())) * 31;
        Integer num = this.colorResId;
        if (num != null) {
            i = num.hashCode();
        }
        // The trailing multiplier covers the always-null title.
        return (hashCode3 + i) * 31;
    }

    @Override
    public final String toString() {
        // The text starts with "Value(" rather than the class name. It always ends with a
        // title=null entry that no field backs.
        StringBuilder sb = new StringBuilder("Value(iconResId=");
        sb.append(this.iconResId);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", secondAction=");
        sb.append(this.secondAction);
        sb.append(", rateByLikesValue=");
        sb.append(this.rateByLikesValue);
        sb.append(", colorResId=");
        sb.append(this.colorResId);
        sb.append(", title=null)");
        return sb.toString();
    }
}
