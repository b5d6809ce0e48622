/*
 * Value object for one reading with bet, title, value, details, unit and a lock flag. bet and unit
 * are checked non-null, while title, value and details may be null. value is the only field that
 * isn't final, so changing it changes the results of equals and hashCode, and an instance already
 * stored in a hashed collection can stop being found there after such a change.
 */
package app.model.presentation;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePresentationModel {

    public final String bet;

    public final String title;

    /**
     * Not final, so this is the one field that can change after construction; it still counts in
     * equals and hashCode.
     */
    public String value;

    public final String details;

    public final String unit;

    public final boolean lock;

    public ValuePresentationModel(String bet, String title, String value, String details, String unit, boolean lock) {
        // Only bet and unit are checked; title, value and details are accepted as null.
        Intrinsics.checkNotNullParameter(bet, "bet");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.bet = bet;
        this.title = title;
        this.value = value;
        this.details = details;
        this.unit = unit;
        this.lock = lock;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValuePresentationModel)) return false;

        ValuePresentationModel that = (ValuePresentationModel) other;

        if (!Intrinsics.areEqual(bet, that.bet)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        if (!Intrinsics.areEqual(details, that.details)) return false;
        if (!Intrinsics.areEqual(unit, that.unit)) return false;
        if (lock != that.lock) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts from bet.hashCode() * 31 and passes through HashCombiner.combine with
        // 31 for title, then value, details and unit.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                bet.hashCode() * 31, 31, title), 31, value), 31, details), 31, unit);
        // lock is added last without another multiply, using 1231 for true and 1237 for false as
        // Boolean.hashCode does.
        return result + (lock ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ValuePresentationModel(" +
            "bet=" + bet + ", " +
            "title=" + title + ", " +
            "value=" + value + ", " +
            "details=" + details + ", " +
            "unit=" + unit + ", " +
            "lock=" + lock + ")";
    }
}
