/*
 * Immutable value pairing an ArrayList of content with a Theme, compared and hashed by both
 * fields.
 */
package pass.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;
import themes.Theme;

public final class ContentValue {
    public final ArrayList content;
    public final Theme theme;

    public ContentValue(ArrayList content, Theme theme) {
        this.content = content;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentValue) {
                ContentValue that = (ContentValue) other;
                // content.equals is called directly, so content must be non-null; ArrayList
                // equality compares the elements in order.
                if (content.equals(that.content) && Intrinsics.areEqual(theme, that.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a list hash h and a theme hash t give h*31 + t; both fields must be non-null.
        int result = content.hashCode() * 31;
        return theme.hashCode() + result;
    }

    @Override
    public String toString() {
        // Writes Value(content=..., theme=, then HashCombiner.appendAndClose receives the theme
        // and the closing ')'.
        return HashCombiner.appendAndClose(new StringBuilder("Value(content=").append(content).append(", theme="),
                theme, ')');
    }
}
