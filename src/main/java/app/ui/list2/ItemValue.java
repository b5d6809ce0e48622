/*
 * Immutable value describing a typed, numbered item with an icon, an optional status and a theme.
 * hashCode and toString also mix in a lock flag fixed at false and a lock type fixed at null,
 * which equals does not compare. Because those two are constant, equal values still hash equally.
 */
package app.ui.list2;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import themes.Theme;

public final class ItemValue {
    @NonNull
    public final String type;

    @NonNull
    public final String number;

    @DrawableRes
    public final int iconResId;

    @Nullable
    public final String status;

    @NonNull
    public final Theme theme;

    public ItemValue(
            @NonNull String type,
            @NonNull String number,
            @DrawableRes int iconResId,
            @Nullable String status,
            @NonNull Theme theme
    ) {
        this.type = type;
        this.number = number;
        this.iconResId = iconResId;
        this.status = status;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ItemValue) {
            ItemValue that = (ItemValue) obj;
            // type and theme are compared with equals directly, so a null in either on this side
            // throws; number and status go through Objects.equals.
            return this.type.equals(that.type) &&
                   Objects.equals(this.number, that.number) &&
                   this.iconResId == that.iconResId &&
                   Objects.equals(this.status, that.status) &&
                   this.theme.equals(that.theme);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        result = 31 * result + this.number.hashCode();
        // After the icon id, the false flag adds Boolean.FALSE.hashCode() (1237), and the null
        // lock type adds 0, leaving only a multiply by 31.
        result = 31 * result + this.iconResId;
        // isLock is always false
        result = 31 * result + Boolean.valueOf(false).hashCode();
        // lockType is always null
        result = 31 * result;
        // A null status adds 0.
        result = 31 * result + (this.status == null ? 0 : this.status.hashCode());
        result = 31 * result + this.theme.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Value(" +
               "type=" + this.type + ", " +
               "number=" + this.number + ", " +
               "iconResId=" + this.iconResId + ", " +
               "isLock=" + false + ", " +
               "lockType=" + null + ", " +
               "status=" + this.status + ", " +
               "theme=" + this.theme +
               ")";
    }
}
