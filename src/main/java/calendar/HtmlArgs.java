/*
 * Serializable value that carries html, an optional title and action, and a theme. equals compares
 * all four fields; hashCode folds them in declaration order with multiplier 31, and toString
 * prints them in the same order. The constructor rejects a null html or theme, but title and
 * action may be null.
 */
package calendar;

import java.io.Serializable;

import d2.HashCombiner;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlArgs implements Serializable {
    public final String html;
    public final String title;
    public final String action;
    public final Theme theme;

    public HtmlArgs(String html, String str, String str2, Theme theme) {
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.html = html;
        this.title = str;
        this.action = str2;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HtmlArgs)) {
            return false;
        }
        HtmlArgs htmlArgs = (HtmlArgs) obj;
        return Intrinsics.areEqual(this.html, htmlArgs.html) && Intrinsics.areEqual(this.title, htmlArgs.title) && Intrinsics.areEqual(this.action, htmlArgs.action) && Intrinsics.areEqual(this.theme, htmlArgs.theme);
    }

    public final int hashCode() {
        // html is folded in first and theme is added last, so the field order fixes the result.
        int hashCode = this.html.hashCode() * 31;
        String str = this.title;
        // A null title or action adds 0, the same as "", whose hash is 0; equals still tells null
        // and "" apart.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.action;
        // Example: title and action both null give 31^3 times the html hash plus the theme hash.
        return this.theme.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(html=");
        sb.append(this.html);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", theme=");
        return HashCombiner.appendValueEnd(sb, this.theme, ')');
    }
}
