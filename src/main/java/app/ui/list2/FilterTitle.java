/*
 * Wraps a single non-null filter title string. equals and hashCode depend only on that string, so
 * two instances built from the same text are interchangeable as map keys or set elements.
 */
package app.ui.list2;

import intrinsics.Checks;
import intrinsics.StringBuilders;

public final class FilterTitle {
    public final String title;

    public FilterTitle(String title) {
        Checks.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterTitle)) {
            return false;
        }
        if (Checks.areEqual(this.title, ((FilterTitle) obj).title)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(title=");
        // Produces text such as Value(title=All) for the title "All".
        return StringBuilders.appendAndClose(sb, this.title, ')');
    }
}
