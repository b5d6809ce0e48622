/*
 * Serializable pair of a URL and a theme, compared by value. The constructor's mask can replace
 * the given theme with a new LightTheme, and url must not be null.
 */
package presentation.webview.args;

import java.io.Serializable;

import themes.LightTheme;
import themes.Theme;

import d2.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewArgs implements Serializable {

    public final String url;

    public final Theme theme;

    public WebViewArgs(int mask, String url, Theme theme) {
        // Bit 4 of the mask marks the theme as omitted, so the light theme is used.
        Theme resolvedTheme = (mask & 4) != 0 ? new LightTheme() : theme;
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.theme = resolvedTheme;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WebViewArgs) && Intrinsics.areEqual(this.url, ((WebViewArgs) obj).url) && this.theme.equals(((WebViewArgs) obj).theme);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a url hash of 2 and a theme hash of 7 give 7 + 2 * 961 = 1929; int overflow
        // wraps.
        return this.theme.hashCode() + (this.url.hashCode() * 31 * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output reads Arg(url=..., title=null, theme=...), with the title always printed as null.
        return HashCombiner.appendAndBuild(new StringBuilder("Arg(url=").append(this.url).append(", title=null, theme="), this.theme, ')');
    }
}
