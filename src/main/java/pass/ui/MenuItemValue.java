/*
 * A menu row value made of an id, an optional title, description and icon resource, a chevron flag
 * and a theme. The list adapter's view type 2 binds it. Equality and hashing cover all six fields.
 * Theme is the only mutable field, so changing it after the value is stored in a hashed collection
 * changes its hash.
 */
package pass.ui;

import app.common.HashCombiner;
import themes.LightTheme;
import themes.Theme;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemValue {

    public final String id;
    public final String title;
    public final String description;
    public final Integer iconResId;
    public final boolean hasChevron;
    public Theme theme;

    /**
     * The last int is a mask of arguments the caller left to their defaults. Example: mask 16
     * makes hasChevron true whatever z is, and mask 0 keeps z. Only id is null-checked; title,
     * description and iconResId may be null.
     */
    public MenuItemValue(String str, String str2, String str4, Integer num, boolean z, int i) {
        // Every new value starts with its own LightTheme. Callers replace it through the public
        // theme field.
        LightTheme lightTheme = new LightTheme();
        // bit 16 of the mask: hasChevron was not passed and defaults to true
        z= (i & 16) != 0 ? true : z;
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.title = str2;
        this.description = str4;
        this.iconResId = num;
        this.hasChevron = z;
        this.theme = lightTheme;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemValue)) {
            return false;
        }
        MenuItemValue menuItemValue = (MenuItemValue) obj;
        // Intrinsics.areEqual counts two nulls as equal, so values with null title, description or
        // icon still compare correctly.
        if (!Intrinsics.areEqual(this.id, menuItemValue.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menuItemValue.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, menuItemValue.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconResId, menuItemValue.iconResId)) {
            return false;
        }
        if (this.hasChevron != menuItemValue.hasChevron) {
            return false;
        }
        return Intrinsics.areEqual(this.theme, menuItemValue.theme);
    }

    @Override public int hashCode() {
        // HashCombiner.combine folds in id and title. Description, iconResId, hasChevron and theme
        // follow, each with factor 31. A null description or icon adds 0, and the flag adds 1231
        // or 1237, the values Boolean.hashCode uses.
        int d = HashCombiner.combine(this.id.hashCode() * 31, 31, this.title);
        String str = this.description;
        int hashCode = (d + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.iconResId;
        return this.theme.hashCode() + (((hashCode + (num != null ? num.hashCode() : 0)) * 31) + (this.hasChevron ? 1231 : 1237)) * 31;
    }

    @Override public String toString() {

        StringBuilder o = new StringBuilder("Value(id=");
        o.append(this.id);
        o.append(", title=");
        o.append(this.title);
        o.append(", description=");
        o.append(this.description);
        o.append(", iconResId=");
        o.append(this.iconResId);
        o.append(", hasChevron=");
        o.append(this.hasChevron);
        o.append(", theme=");
        return HashCombiner.appendAndClose(o, this.theme, ')');
    }
}
