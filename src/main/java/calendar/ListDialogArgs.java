/*
 * Serializable dialog arguments: an optional title, a list of content items, and a theme, which is
 * the only field checked non-null. equals compares all three, and for content it uses the list's
 * own equals, so two args with element-equal lists are equal. hashCode seeds the list combiner
 * with the title hash times 31 and adds the theme hash last.
 */
package calendar;

import java.io.Serializable;
import java.util.List;

import d2.HashCombiner;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ListDialogArgs implements Serializable {
    public final String title;
    public final List content;
    public final Theme theme;

    public ListDialogArgs(String str, List list, Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = str;
        // The list is stored as given, without a copy or null check, so later changes to the
        // caller's list show up in equals, hashCode and toString.
        this.content = list;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListDialogArgs)) {
            return false;
        }
        ListDialogArgs listDialogArgs = (ListDialogArgs) obj;
        return Intrinsics.areEqual(this.title, listDialogArgs.title) && Intrinsics.areEqual(this.content, listDialogArgs.content) && Intrinsics.areEqual(this.theme, listDialogArgs.theme);
    }

    public final int hashCode() {
        String str = this.title;
        // A null title seeds the combiner with 0.
        return this.theme.hashCode() + HashCombiner.combineList(this.content, (str == null ? 0 : str.hashCode()) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(title=");
        sb.append(this.title);
        sb.append(", content=");
        // The list prints through its own toString.
        sb.append(this.content);
        sb.append(", theme=");
        return HashCombiner.appendValueEnd(sb, this.theme, ')');
    }
}
