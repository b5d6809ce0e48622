/*
 * Serializable pair of a float rating and optional text with value equality.
 */
package app.ui.list2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class RatingState implements Serializable {
    public final float rating;
    public final String text;

    public RatingState(float f, String str) {
        this.rating = f;
        this.text = str;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RatingState)) {
                return false;
            }
            RatingState ratingState = (RatingState) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
            // floatToIntBits in hashCode follows the same rule, so equal objects always hash
            // alike.
            if (Float.compare(this.rating, ratingState.rating) != 0 || !Intrinsics.areEqual(this.text, ratingState.text)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = Float.floatToIntBits(this.rating) * 31;
        String str = this.text;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "State(rating=" + this.rating + ", text=" + this.text + ')';
    }
}
