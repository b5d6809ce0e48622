/*
 * Immutable value holding a section title, a list of content items and a theme, with equals,
 * hashCode and toString over those three fields in that order.
 */
package pass.ui;

import java.util.ArrayList;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSection {
    public final Theme theme;
    public final String title;
    public final ArrayList content;

    public ContentSection(String str, ArrayList arrayList, Theme theme) {
        this.title = str;
        this.content = arrayList;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // title may be null and is compared null-safely, while content and theme are compared
            // with their own equals, so both must be non-null; ArrayList equality compares
            // elements one by one in order.
            return (obj instanceof ContentSection) && Intrinsics.areEqual(this.title, ((ContentSection) obj).title) && this.content.equals(((ContentSection) obj).content) && this.theme.equals(((ContentSection) obj).theme);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int hashCode2 = (this.content.hashCode() + hashCode) * 31;
        return this.theme.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        String str = this.title;
        ArrayList arrayList = this.content;
        Theme theme = this.theme;
        StringBuilder p = new StringBuilder("Value(title=").append(str).append(", content=").append(arrayList).append(", theme=");
        return d2.b_2.o(p, theme, ')');
    }
}
