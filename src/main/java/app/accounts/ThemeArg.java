/*
 * Serializable holder for a Theme, compared and hashed by that theme alone, so two holders of
 * equal themes are equal.
 */
package app.accounts;

import java.io.Serializable;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeArg implements Serializable {
    public final Theme theme;

    public ThemeArg(Theme theme) {
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeArg)) {
            return false;
        }
        ThemeArg themeArg = (ThemeArg) obj;
        return Intrinsics.areEqual(this.theme, themeArg.theme);
    }

    /**
     * Needs a non-null theme; equals copes with null through areEqual.
     */
    @Override
    public final int hashCode() {
        return this.theme.hashCode();
    }

    @Override
    public final String toString() {
        return "Arg(theme=" + this.theme + ')';
    }
}
