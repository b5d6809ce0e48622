/*
 * Value object for an alert: a text pair, an optional icon, a list of actions and a theme, with
 * the icon type fixed to ALERT by the constructor. equals, hashCode and toString cover all five
 * fields. Two alerts match only when every field matches, including the action list's contents in
 * order.
 */
package app.ui.list2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import themes.Theme;

public final class AlertValue {
    public final TextValue2 text;

    @Nullable
    public final Integer icon;

    public final IconType iconType;

    public final List actions;

    /**
     * theme is not final, so it can be reassigned after construction, which changes this value's
     * hash while it sits in a hash-based collection.
     */
    @NonNull
    public Theme theme;

    /**
     * The ArrayList is stored as given, not copied, so later changes to the caller's list show
     * through this value and change its hash.
     */
    public AlertValue(
            final TextValue2 text,
            @Nullable final Integer icon,
            final ArrayList actions,
            @NonNull final Theme theme
    ) {
        // iconType is not a parameter, so every instance built here holds ALERT.
        final IconType iconType = IconType.ALERT;
        this.text = text;
        this.icon = icon;
        this.iconType = iconType;
        this.actions = actions;
        this.theme = theme;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj instanceof AlertValue) {
            final AlertValue that = (AlertValue) obj;
            return Objects.equals(this.text, that.text) &&
                   Objects.equals(this.icon, that.icon) &&
                   this.iconType == that.iconType &&
                   Objects.equals(this.actions, that.actions) &&
                   Objects.equals(this.theme, that.theme);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // hashCode throws NullPointerException if text, actions or theme is null; only icon is
        // null-checked here.
        int result = this.text.hashCode();
        result = 31 * result + (this.icon == null ? 0 : this.icon.hashCode());
        result = 31 * result + this.iconType.hashCode();
        result = 31 * result + this.actions.hashCode();
        result = 31 * result + this.theme.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Value(" +
               "text=" + this.text + ", " +
               "icon=" + this.icon + ", " +
               "iconType=" + this.iconType + ", " +
               "actions=" + this.actions + ", " +
               "theme=" + this.theme +
               ")";
    }
}
