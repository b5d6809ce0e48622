/*
 * List entry for an image tile with a title, optional description, url and icon resource, and a
 * required id and theme. isSelected and theme can be reassigned after construction. Both take part
 * in equals and hashCode, so the item's equality and hash change when either is changed.
 */
package pass.ui;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {
    public final String description;
    public final Integer iconResId;
    public final String id;
    public boolean isSelected;
    public Theme theme;
    public final String title;
    public final String url;

    public ImageItem(String title, String description, String url, Integer iconResId, String id, Theme theme, int flags) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = title;
        this.description = description;
        this.url = url;
        this.iconResId = iconResId;
        this.id = id;
        // Every item starts unselected, whatever the arguments are.
        this.isSelected = false;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) obj;
                // All seven stored fields must match. The fixed width and height only appear in
                // hashCode and toString, so they never make two items differ.
                if (Intrinsics.areEqual(this.title, imageItem.title) && Intrinsics.areEqual(this.description, imageItem.description) && Intrinsics.areEqual(this.url, imageItem.url) && Intrinsics.areEqual(this.iconResId, imageItem.iconResId) && this.id.equals(imageItem.id) && this.isSelected == imageItem.isSelected && Intrinsics.areEqual(this.theme, imageItem.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.description;
        // Each nullable field adds 0 when null, so two items that differ only by a null versus
        // missing description still hash the same way. The running total is multiplied by 31
        // before the next field is added.
        int descriptionHash = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.url;
        int urlHash = (descriptionHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.iconResId;
        int iconHash = (urlHash + (num != null ? num.hashCode() : 0)) * 31;
        // 140 and 80 are the fixed width and height
        int result = ((((this.id.hashCode() + iconHash) * 31 + 140) * 31 + 80) * 31 + (this.isSelected ? 1231 : 1237)) * 31;
        return this.theme.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Image(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", id=");
        sb.append(this.id);
        // The constant size is written out here so the string shows the same width and height that
        // are mixed into the hash.
        sb.append(", width=140, height=80, isSelected=");
        sb.append(this.isSelected);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(')');
        return sb.toString();
    }
}
