/*
 * Holds one news entry for the list: text fields, an optional image, a theme and several mutable
 * display flags. Equality, hashing and toString cover the same ten fields, so two items are equal
 * only when every field matches, including the mutable flags.
 */
package app.ui.list2;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderUtils;
import themes.Theme;

public final class NewsItem2 {
    public final String date;
    public final String description;
    public final String image;
    /**
     * isChecked, isCheckedAvailable, isNotRead and theme can change after construction, and each
     * change alters equals and hashCode, so an item should not be mutated while it sits in a
     * hashed set or serves as a map key.
     */
    public boolean isChecked;
    public boolean isCheckedAvailable;
    public final boolean isCheckedOneStyle;
    public boolean isNotRead;
    public final String newsId;
    public Theme theme;
    public final String title;

    /**
     * id, title, description and date must be non-null; image and theme are not checked here.
     */
    public NewsItem2(String id, String title, String description, String date, boolean isNotRead, String image, boolean isChecked, Theme theme, boolean isCheckedOneStyle) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        this.newsId = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.isNotRead = isNotRead;
        this.image = image;
        this.isChecked = isChecked;
        // Selection starts unavailable whatever the arguments are; it becomes available only when
        // the field is set afterwards.
        this.isCheckedAvailable = false;
        this.theme = theme;
        this.isCheckedOneStyle = isCheckedOneStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItem2)) {
            return false;
        }
        NewsItem2 newsItem2 = (NewsItem2) obj;
        if (!Intrinsics.areEqual(this.newsId, newsItem2.newsId) || !Intrinsics.areEqual(this.title, newsItem2.title) || !Intrinsics.areEqual(this.description, newsItem2.description) || !Intrinsics.areEqual(this.date, newsItem2.date) || this.isNotRead != newsItem2.isNotRead || !Intrinsics.areEqual(this.image, newsItem2.image) || this.isChecked != newsItem2.isChecked || this.isCheckedAvailable != newsItem2.isCheckedAvailable || !Intrinsics.areEqual(this.theme, newsItem2.theme) || this.isCheckedOneStyle != newsItem2.isCheckedOneStyle) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The id hash times 31 is combined with title, description and date in that order through
        // HashCombiner.mix. Each boolean then adds 1231 for true or 1237 for false, the values
        // Boolean.hashCode uses.
        int textHash = (HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(this.newsId.hashCode() * 31, 31, this.title), 31, this.description), 31, this.date) + (this.isNotRead ? 1231 : 1237)) * 31;
        String image = this.image;
        // A null image contributes 0, in line with the null-safe comparison of image in equals.
        int flagsHash = (((textHash + (image == null ? 0 : image.hashCode())) * 31 + (this.isChecked ? 1231 : 1237)) * 31 + (this.isCheckedAvailable ? 1231 : 1237)) * 31;
        return (this.theme.hashCode() + flagsHash) * 31 + (this.isCheckedOneStyle ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Value(id=");
        builder.append(this.newsId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", isNotRead=");
        builder.append(this.isNotRead);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", isCheckedAvailable=");
        builder.append(this.isCheckedAvailable);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", isCheckedOneStyle=");
        // The last flag is appended together with the closing parenthesis.
        return StringBuilderUtils.appendAndClose(builder, this.isCheckedOneStyle, ')');
    }
}
