/*
 * Holds a rating with an optional text and title, and compares and hashes by all three. The second
 * constructor takes a bit mask that nulls chosen strings before passing them to the first.
 */
package calendar;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Review implements Serializable {
    public final float rating;
    public final String text;
    public final String title;

    public Review(float rating, String text, String title) {
        this.rating = rating;
        this.text = text;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Review)) {
            return false;
        }
        Review review = (Review) o;
        // Float.compare treats two NaN ratings as equal and tells 0.0 apart from -0.0, which
        // agrees with floatToIntBits in hashCode.
        if (Float.compare(rating, review.rating) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(text, review.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, review.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(rating) * 31;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Value(rating=" + rating + ", text=" + text + ", title=" + title + ")";
    }

    // Bit 2 of mask drops the text, bit 4 drops the title.
    public Review(float rating, String text, String title, int mask) {
        // Example: mask 6 keeps only the rating, while mask 0 keeps both strings.
        this(rating, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : title);
    }
}
