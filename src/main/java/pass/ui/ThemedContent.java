/*
 * Pairs a content list with its theme. Two values are equal when their lists are equal element by
 * element and their themes are equal, and the hash is 31 * content hash + theme hash.
 */
package pass.ui;

import app.common.HashCombiner;
import themes.Theme;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThemedContent {

    public final ArrayList content;
    /**
     * The only mutable field. Changing it changes equality and the hash.
     */
    public Theme theme;

    public ThemedContent(ArrayList arrayList, Theme theme) {
        // Only theme is checked here, but equals and hashCode also read content, so it must be
        // non-null too.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.content = arrayList;
        this.theme = theme;
    }

    @Override public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThemedContent) {
                ThemedContent themedContent = (ThemedContent) obj;
                if (content.equals(themedContent.content) && Intrinsics.areEqual(theme, themedContent.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return theme.hashCode() + (content.hashCode() * 31);
    }

    @Override public String toString() {
        StringBuilder o = new StringBuilder("Value(content=");
        o.append(content);
        o.append(", theme=");
        return HashCombiner.appendAndClose(o, theme, ')');
    }
}
