/*
 * Holds one selectable action row: a label, a selected flag, an optional left icon resource, an id
 * and an optional right icon resource. Equality and hashing compare all five fields. The only
 * constructor takes a bit mask that swaps chosen arguments for defaults, so a caller passes
 * placeholder values for the arguments whose bits it sets.
 */
package calendar;

import app.selratra.ru.selratra.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionItem implements Serializable {
    public final String text;
    public final boolean isSelecting;
    public final Integer iconResId;
    public final String id;
    public final Integer iconRightResId;

    // Set bits of mask replace the matching arguments with their defaults.
    public ActionItem(String text, boolean isSelecting, Integer iconResId, String id, int mask) {
        // The right icon defaults to the chevron drawable, and only bit 0x20 clears it to null.
        Integer chevron = R.drawable.ic_chevron_default;
        if ((mask & 2) != 0) {
            isSelecting = false;
        }
        if ((mask & 4) != 0) {
            iconResId = null;
        }
        if ((mask & 0x10) != 0) {
            id = "";
        }
        // The null checks run after the defaults are applied, so a null id passes when bit 0x10
        // replaces it with an empty string; text has no default and must never be null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(id, "id");
        // Example: mask 0x24 leaves both icon resources null and keeps text, selected flag and id
        // as passed.
        Integer iconRight = (mask & 0x20) != 0 ? null : chevron;
        this.text = text;
        this.isSelecting = isSelecting;
        this.iconResId = iconResId;
        this.id = id;
        this.iconRightResId = iconRight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionItem) {
                ActionItem item = (ActionItem) o;
                if (Intrinsics.areEqual(text, item.text) && isSelecting == item.isSelecting
                        && Intrinsics.areEqual(iconResId, item.iconResId) && id.equals(item.id)
                        && Intrinsics.areEqual(iconRightResId, item.iconRightResId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes Java gives to true and false, matching the flag
        // comparison in equals.
        int result = (text.hashCode() * 31 + (isSelecting ? 1231 : 1237)) * 31;
        // The always-null icon colour takes the extra factor of 31.
        result = ((result + (iconResId == null ? 0 : iconResId.hashCode())) * 961 + id.hashCode()) * 31;
        return result + (iconRightResId != null ? iconRightResId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Value(text=" + text + ", isSelecting=" + isSelecting + ", iconResId=" + iconResId
                + ", iconColorResId=null, id=" + id + ", iconRightResId=" + iconRightResId + ")";
    }
}
