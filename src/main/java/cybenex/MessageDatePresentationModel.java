/*
 * Wraps one message date string; the constructor rejects null, and equality and hash are the
 * string's own.
 */
package cybenex;

import kotlin.jvm.internal.Intrinsics;

import rh.i_2;

public final class MessageDatePresentationModel {
    public final String date;

    public MessageDatePresentationModel(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageDatePresentationModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.date, ((MessageDatePresentationModel) other).date);
    }

    @Override
    public final int hashCode() {
        // The constructor guarantees a non-null date, so no null branch is needed here.
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return i_2.e(new StringBuilder("MessageDatePresentationModel(date="), this.date, ')');
    }
}
