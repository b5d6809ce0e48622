/*
 * Immutable row made of a key, a value, a Theme and an int top margin, with equality, hashing and
 * toString over all four fields.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;
import support.StringBuilderUtils;
import themes.Theme;

public final class KeyValueItem {
    public final String key;
    public final String value;
    public final Theme theme;
    /**
     * Counts toward equality: two items with the same text and theme but margins 0 and 8 are
     * unequal.
     */
    public final int marginTop;

    public KeyValueItem(String key, String value, Theme theme, int marginTop) {
        this.key = key;
        this.value = value;
        this.theme = theme;
        this.marginTop = marginTop;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {

            if (other instanceof KeyValueItem) {
                KeyValueItem that = (KeyValueItem) other;
                // Every nested check must pass; areEqual lets key, value or theme be null on both
                // sides.
                if (Intrinsics.areEqual(key, that.key)) {
                    if (Intrinsics.areEqual(value, that.value)) {
                        if (Intrinsics.areEqual(theme, that.theme)) {
                            if (marginTop == that.marginTop) return true;
                        }
                    }
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // key and theme are dereferenced here, so they must be non-null; value goes through
        // HashCombiner.addHash, and marginTop is folded in last as previous*31 + marginTop.
        int result = HashCombiner.addHash(key.hashCode() * 31, 31, value);
        return (theme.hashCode() + result) * 31 + marginTop;
    }

    @Override
    public String toString() {
        // StringBuilderUtils.appendIntAndClose receives the margin and ')' after the other fields
        // have been appended.
        return StringBuilderUtils.appendIntAndClose(new StringBuilder("Value(key=").append(key).append(", value=")
                .append(value).append(", theme=").append(theme).append(", marginTop="), marginTop, ')');
    }
}
