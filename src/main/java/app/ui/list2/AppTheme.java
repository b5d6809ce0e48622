/*
 * Defines two shared themes, LIGHT and DARK, each pairing a string id with a title string resource
 * and a preview drawable resource. Each theme also carries a mutable isChecked flag. equals and
 * hashCode include that flag, and LIGHT and DARK are single static instances. Setting isChecked on
 * one of them is therefore seen by every holder, and it changes that theme's equality and hash.
 */
package app.ui.list2;

import app.selratra.ru.selratra.R;

import strings.StringBuilderTails;

public final class AppTheme {
    public static final AppTheme DARK;
    public static final AppTheme LIGHT;
    public final String id;
    public final int image;
    public boolean isChecked;
    public final int title;

    static {
        AppTheme appTheme = new AppTheme("light", R.string.app_theme_light, R.drawable.app_theme_light_selratra);
        LIGHT = appTheme;
        AppTheme appTheme2 = new AppTheme("dark", R.string.app_theme_dark, R.drawable.app_theme_dark_selratra);
        DARK = appTheme2;
    }

    public AppTheme(String id, int title, int image) {
        this.id = id;
        this.title = title;
        this.image = image;
        // Every theme starts unchecked, including both constants.
        this.isChecked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppTheme) || !this.id.equals(((AppTheme) obj).id) || this.title != ((AppTheme) obj).title || this.image != ((AppTheme) obj).image || this.isChecked != ((AppTheme) obj).isChecked) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values for true and false. For example, an
        // unchecked theme adds 1237 after the last multiply.
        return ((this.id.hashCode() * 31 + this.title) * 31 + this.image) * 31 + (this.isChecked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", isChecked=");
        return StringBuilderTails.appendAndClose(sb, this.isChecked, ')');
    }
}
