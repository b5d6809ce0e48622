/*
 * Immutable value pairing a string resource description with an optional theme. Equality covers
 * only those two fields, while hashCode and toString also fold in fixed resource numbers written
 * into the code. The constructor decides whether the theme is kept from a bit in the mask.
 */
package app.ui.list2;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Objects;

import themes.Theme;

public final class ActionValue2 {
    @StringRes
    public final int description;

    @Nullable
    public final Theme theme;

    /**
     * Example: a mask of 0x10 or 0x11 stores a null theme, and a mask of 0 or 0x01 keeps the
     * passed theme.
     */
    public ActionValue2(final int description, final int mask, final Theme theme) {
        // bit 0x10 of the mask leaves the theme unset
        final Theme resolvedTheme = (mask & 0x10) != 0x0 ? null : theme;
        this.description = description;
        this.theme = resolvedTheme;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionValue2) {
            final ActionValue2 value = (ActionValue2)obj;
            return this.description == value.description && Objects.equals(this.theme, value.theme);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // fixed icon and action resources folded in, the action colour is always null
        final int result = ((1643656954 + this.description) * 31 + 2131820603) * 961;
        // The folded-in numbers are the same for every instance, so values that are equal still
        // get equal hashes.
        return result + ((this.theme == null) ? 0 : this.theme.hashCode());
    }

    @Override
    public String toString() {
        return "Value(iconResId=2131231174, description=" + this.description +
               ", action=2131820603, actionColorResId=null, theme=" + this.theme +
               ")";
    }

}
