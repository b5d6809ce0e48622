/*
 * Mutable value holder for a title and an optional message, compared and hashed by both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import rh.i_2;

public final class Text {

    public String title;

    public String message;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Text)) {
            return false;
        }
        Text other = (Text) o;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title "a" (hash 97) and a null message give 97*31 + 0 = 3007, since message
        // adds 0 when null.
        int result = title.hashCode() * 31;
        return result + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        return i_2.e(new StringBuilder("Text(title=").append(title).append(", message="), message, ')');
    }
}
