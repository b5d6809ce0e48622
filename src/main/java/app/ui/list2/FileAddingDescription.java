/*
 * Holds a non-null title and description together with a theme. In equals and hashCode, title and
 * description take part through the null-safe Checks.areEqual and hashWith helpers. The theme is
 * compared and hashed by calling its own methods directly. toString adds a fixed colorResId=null
 * entry that no field backs.
 */
package app.ui.list2;

import dataclass.DataClassHelpers;

import intrinsics.Checks;

import themes.LightTheme;
import themes.Theme;

public final class FileAddingDescription {
    public final String title;
    public final String description;
    public final Theme theme;

    public FileAddingDescription(String title, String description, Theme theme, int mask) {
        // mask is read before the null checks. When bit 8 is set, the theme argument is discarded
        // and a new LightTheme is stored. Otherwise the passed theme is kept as is; it is not
        // checked for null, yet equals and hashCode call methods on it.
        Theme resolvedTheme = (mask & 8) != 0 ? new LightTheme() : theme;
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.theme = resolvedTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileAddingDescription)) {
            return false;
        }
        FileAddingDescription fileAddingDescription = (FileAddingDescription) obj;
        if (!Checks.areEqual(this.title, fileAddingDescription.title)) {
            return false;
        }
        if (!Checks.areEqual(this.description, fileAddingDescription.description)) {
            return false;
        }
        // Whether two instances that each built their own LightTheme compare equal depends on that
        // theme's equals.
        if (!this.theme.equals(fileAddingDescription.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The 961 multiplier covers the always-null colorResId.
        int d = DataClassHelpers.hashWith(this.title.hashCode() * 31, 961, this.description);
        return this.theme.hashCode() + d;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileAddingDescription(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", colorResId=null, theme=");
        return DataClassHelpers.appendAndClose(sb, this.theme, ')');
    }
}
