/*
 * Key/value row model with a contact type, a theme and an optional value colour, compared and
 * hashed on all six fields.
 */
package app.ui.list2;

import app.model.ThemeColor;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueItem {
    public final String key;
    public final String value;
    public final ContactType type;
    public final boolean hasChevron;
    /**
     * Mutable yet included in equals and hashCode, so reassigning it changes the hash.
     */
    public Theme theme;
    public final ThemeColor valueThemeColor;

    /**
     * Bit 4 forces type TEXT and bit 32 nulls valueThemeColor; hasChevron is always false. The
     * value check runs after the fields are set, but a null value still makes construction throw.
     */
    public KeyValueItem(String key, String value, ContactType type, Theme theme, ThemeColor themeColor, int i) {
        this.key = key;
        this.value = value;
        this.type = (i & 4) != 0 ? ContactType.TEXT : type;
        this.hasChevron = false;
        Intrinsics.checkNotNullParameter(value, "value");
        this.theme = theme;
        this.valueThemeColor = (i & 32) != 0 ? null : themeColor;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof KeyValueItem)) {
                return false;
            }
            KeyValueItem keyValueItem = (KeyValueItem) other;
            if (!Intrinsics.areEqual(this.key, keyValueItem.key) || !Intrinsics.areEqual(this.value, keyValueItem.value) || this.type != keyValueItem.type || this.hasChevron != keyValueItem.hasChevron || !Intrinsics.areEqual(this.theme, keyValueItem.theme) || !Intrinsics.areEqual(this.valueThemeColor, keyValueItem.valueThemeColor)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.key;
        int m = rh_hashStart(str);
        // type and theme are dereferenced here, so hashing needs both non-null. With hasChevron
        // fixed at false, this step always adds 1237.
        int i2 = ((this.type.hashCode() + m) * 31 + (this.hasChevron ? 1231 : 1237)) * 31;
        int i3 = (this.theme.hashCode() + i2) * 31;
        ThemeColor themeColor = this.valueThemeColor;
        return i3 + (themeColor != null ? themeColor.hashCode() : 0);
    }

    /**
     * Seeds the hash from the key, counting a null key as 0, and passes that seed with the value
     * to d2.b_2.d.
     */
    private int rh_hashStart(String str) {
        return d2.b_2.d((str == null ? 0 : str.hashCode()) * 31, 31, this.value);
    }

    public String toString() {
        return "Value(key=" + this.key + ", value=" + this.value + ", type=" + this.type + ", hasChevron=" + this.hasChevron + ", theme=" + this.theme + ", valueThemeColor=" + this.valueThemeColor + ')';
    }
}
