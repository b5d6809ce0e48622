/*
 * Immutable holder of an id, a title and a Theme, with field-by-field equality, a matching hash
 * and a readable toString.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;
import themes.Theme;

public final class CardItem {
    public final String id;
    public final String title;
    public final Theme theme;

    public CardItem(String id, String title, Theme theme) {
        this.id = id;
        this.title = title;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardItem)) {
            return false;
        }
        CardItem that = (CardItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals itself accepts null fields.
        if (!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(theme, that.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on id and theme directly, so both must be non-null;
        // title is passed to HashCombiner.addHash with the multiplier 31.
        int result = HashCombiner.addHash(id.hashCode() * 31, 31, title);
        return theme.hashCode() + result;
    }

    @Override
    public String toString() {
        return HashCombiner.appendAndClose(new StringBuilder("Value(id=").append(id).append(", title=").append(title)
                .append(", theme="), theme, ')');
    }
}
