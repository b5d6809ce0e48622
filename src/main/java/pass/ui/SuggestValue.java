/*
 * Suggestion value with its text, a mutable selection flag and a mutable theme; the text and the
 * initial theme must be non-null, and equals and hashCode read all three fields.
 */
package pass.ui;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestValue {
    public final String value;
    public boolean isSelecting;
    public Theme theme;

    public SuggestValue(String str, boolean z, Theme theme) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.value = str;
        this.isSelecting = z;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestValue)) {
            return false;
        }
        SuggestValue suggestValue = (SuggestValue) obj;
        return Intrinsics.areEqual(this.value, suggestValue.value) && this.isSelecting == suggestValue.isSelecting && Intrinsics.areEqual(this.theme, suggestValue.theme);
    }

    @Override
    public final int hashCode() {
        // Because isSelecting and theme are mutable and hashed, changing them changes the hash.
        // Example with value "a" (hash 97): (97*31+1237)*31 = 131564 unselected and
        // (97*31+1231)*31 = 131378 selected, before the theme hash is added.
        int hashCode = (this.value.hashCode() * 31 + (this.isSelecting ? 1231 : 1237)) * 31;
        return this.theme.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        String str = this.value;
        boolean z = this.isSelecting;
        Theme theme = this.theme;
        StringBuilder p = new StringBuilder("Value(value=").append(str).append(", isSelecting=").append(z).append(", theme=");
        return d2.b_2.o(p, theme, ')');
    }
}
