/*
 * Immutable pair of a status caption and a colour int. Equality and hashing both use the two
 * fields, so two instances with the same text and colour compare equal and hash alike in sets,
 * maps or change checks.
 */
package appeals;

import java.util.Objects;

/**
 * An appeal's status as the details screen shows it: caption and colour.
 */
public final class AppealUserInfo {
    public final String text;
    public final int color;

    public AppealUserInfo(String text, int color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppealUserInfo)) {
            return false;
        }
        AppealUserInfo other = (AppealUserInfo) obj;
        // The int is compared first as the cheaper test. Objects.equals lets a null text match
        // another null text instead of throwing.
        return color == other.color && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, color);
    }

    @Override
    public String toString() {
        return "AppealUserInfo(text=" + text + ", color=" + color + ")";
    }
}
