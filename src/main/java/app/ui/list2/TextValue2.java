/*
 * Immutable title and optional message pair, compared and hashed by both fields.
 */
package app.ui.list2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class TextValue2 {
    @NonNull
    public final String title;

    @Nullable
    public final String message;

    public TextValue2(@NonNull String title, @Nullable String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof TextValue2) {
            TextValue2 that = (TextValue2) obj;
            return Objects.equals(this.title, that.title) &&
                   Objects.equals(this.message, that.message);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The title must not be null because it is dereferenced here, and a null message adds 0.
        // Example: title "A" with no message hashes to 65 * 31 = 2015.
        int result = this.title.hashCode();
        result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Text(" +
               "title=" + this.title + ", " +
               "message=" + this.message +
               ")";
    }
}
