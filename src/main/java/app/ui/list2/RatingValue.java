/*
 * Serializable rating value with an indicator flag, compared through boxed Float equality.
 */
package app.ui.list2;

import java.io.Serializable;

public final class RatingValue implements Serializable {
    public final float value;
    public final boolean isIndicator;

    public RatingValue(float f, boolean z) {
        this.value = f;
        this.isIndicator = z;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RatingValue)) {
                return false;
            }
            RatingValue ratingValue = (RatingValue) other;
            // Float.equals compares bit patterns, so 0.0f and -0.0f differ while NaN equals NaN,
            // which matches Float.hashCode below.
            if (!Float.valueOf(this.value).equals(Float.valueOf(ratingValue.value)) || this.isIndicator != ratingValue.isIndicator) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The indicator adds 1231 when true and 1237 when false, as Boolean.hashCode does.
        return (Float.valueOf(this.value).hashCode() * 31) + (this.isIndicator ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RatingValue(value=");
        sb.append(this.value);
        sb.append(", isIndicator=");
        return w1.a_2.p(sb, this.isIndicator, ')');
    }
}
