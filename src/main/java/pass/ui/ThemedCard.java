/*
 * Value holder for a card with a title, a description, a Theme and an on/off flag that starts true
 * and can be changed later. Equality covers title, description, flag and theme. The hash and
 * toString also include three fixed integer resource ids that are not stored in fields.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;
import themes.Theme;

public final class ThemedCard {
    public final String title;
    public final String description;
    /**
     * The only mutable field; equals and hashCode both read it, so toggling it changes both.
     */
    public boolean turnOn;
    public final Theme theme;

    public ThemedCard(String title, String description, Theme theme) {
        this.title = title;
        this.description = description;
        turnOn = true;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThemedCard) {
                ThemedCard that = (ThemedCard) other;
                // theme.equals is called directly, so theme must be non-null; title and
                // description may be null.
                if (Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(description, that.description)
                        && turnOn == that.turnOn && theme.equals(that.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The icon, dark icon and info resource ids are fixed values
        int result = ((((HashCombiner.addHash(title.hashCode() * 31, 31, description) + (turnOn ? 1231 : 1237)) * 31
                + 2131231171) * 31 + 2131231172) * 31 + 2131231173) * 31;
        // title is dereferenced above and theme here, so both must be non-null; true adds 1231 and
        // false adds 1237, the same values as Boolean.hashCode.
        return theme.hashCode() + result;
    }

    @Override
    public String toString() {
        // The three ids are written as literal text and match the constants folded into hashCode.
        return HashCombiner.appendAndClose(new StringBuilder("Value(title=").append(title).append(", description=")
                .append(description).append(", turnOn=").append(turnOn)
                .append(", iconResId=2131231171, iconDarkResId=2131231172, infoResId=2131231173, theme="), theme, ')');
    }
}
