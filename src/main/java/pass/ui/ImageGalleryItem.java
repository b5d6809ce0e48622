/*
 * Gallery model with an id, an optional title, a raw list of images and a theme. Its equality and
 * hash are built from all four fields, and a null title counts as an ordinary value.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryItem {
    @androidx.annotation.NonNull
    public final java.lang.String id;
    @androidx.annotation.Nullable
    public final java.lang.String title;
    @androidx.annotation.NonNull
    public final java.util.ArrayList images;
	/**
	 * Unlike the other fields, this one can be reassigned. Because hashCode and equals read it,
	 * changing it while the item sits in a hashed collection would leave the item filed under its
	 * old hash.
	 */
	@androidx.annotation.NonNull
    public themes.Theme theme;
	
    public ImageGalleryItem(@androidx.annotation.NonNull final java.lang.String id, @androidx.annotation.Nullable final java.lang.String title, @androidx.annotation.NonNull final java.util.ArrayList images, @androidx.annotation.NonNull themes.Theme theme) {
        super();
        this.id = id;
        this.title = title;
        this.images = images;
        this.theme = theme;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(id=" + this.id + ", title=" + this.title + ", images=" + this.images + ", theme=" + this.theme + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        int result = this.id.hashCode();
        // A null title contributes 0, so a gallery without a title still hashes without
        // dereferencing null.
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + this.images.hashCode();
        result = result * 31 + this.theme.hashCode();
        return result;
    }
	
    @java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (!(other instanceof pass.ui.ImageGalleryItem)) {
            _tmp = false;
        } else {
            final pass.ui.ImageGalleryItem item = (pass.ui.ImageGalleryItem) other;
            // Intrinsics.areEqual treats two null titles as equal, matching the 0 that hashCode
            // gives both.
            if (!Intrinsics.areEqual(this.id, item.id)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                _tmp = false;
            } else if (!this.images.equals(item.images)) {
                _tmp = false;
            } else {
                _tmp = Intrinsics.areEqual(this.theme, item.theme);
            }
        }
		return _tmp;
	}
}
