/*
 * Text with its links, a required id and a required theme, with value-based equality. The links
 * are stored as a plain Object and compared through their own equals and hashCode. The theme can
 * be reassigned, and since it takes part in equals and hashCode, changing it changes the item's
 * equality and hash.
 */
package pass.ui;

import themes.Theme;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ValueWithLinks {
    public final String id;
    public final Object links;
    public Theme theme;
    public final String text;

    public ValueWithLinks(String text, List links, String id, Theme theme) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.text = text;
        this.links = links;
        this.id = id;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValueWithLinks) {
                ValueWithLinks valueWithLinks = (ValueWithLinks) obj;
                if (Intrinsics.areEqual(this.text, valueWithLinks.text) && this.links.equals(valueWithLinks.links) && Intrinsics.areEqual(this.id, valueWithLinks.id) && Intrinsics.areEqual(this.theme, valueWithLinks.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are mixed in the order text, links, id, theme, with the running total
        // multiplied by 31 between them.
        int result = ((this.links.hashCode() + (this.text.hashCode() * 31)) * 31 + this.id.hashCode()) * 31;
        return this.theme.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The string form is labelled "Value" rather than with the class name.
        StringBuilder sb = new StringBuilder("Value(text=");
        sb.append(this.text);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(')');
        return sb.toString();
    }
}
