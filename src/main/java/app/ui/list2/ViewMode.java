/*
 * Immutable pairing of a state id with a drawable resource, compared and hashed by both fields,
 * with two shared constants for the list and chart states.
 */
package app.ui.list2;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.selratra.ru.selratra.R;

public final class ViewMode {
    @NonNull
    public final String stateId;

    @DrawableRes
    public final int iconResId;

    public ViewMode(@NonNull String stateId, @DrawableRes int iconResId) {
        this.stateId = stateId;
        this.iconResId = iconResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ViewMode) {
            ViewMode that = (ViewMode) obj;
            // stateId is dereferenced directly, so an instance with a null id throws on equals.
            return this.stateId.equals(that.stateId) &&
                   this.iconResId == that.iconResId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.stateId.hashCode();
        result = 31 * result + this.iconResId;
        return result;
    }

    @Override
    public String toString() {
        return "State(" +
               "id=" + this.stateId + ", " +
               "iconResId=" + this.iconResId +
               ")";
    }

    /**
     * Shared instances. Because equals compares the id and the icon, a new ViewMode("list",
     * R.drawable.ic_charts) equals LIST, so callers should compare with equals rather than ==.
     */
    public static final ViewMode LIST = new ViewMode("list", R.drawable.ic_charts);
    public static final ViewMode CHARTS = new ViewMode("charts", R.drawable.ic_list);

}
