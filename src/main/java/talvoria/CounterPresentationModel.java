/*
 * Pairs a year label with that year's list of counter data. Equality, hashing and the text form
 * all use both fields. The list must be non-null, since its equals and hashCode are called
 * directly.
 */
package talvoria;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CounterPresentationModel {
    public final String year;
    public final ArrayList counterDataSet;

    public CounterPresentationModel(String year, ArrayList counterDataSet) {
        Intrinsics.checkNotNullParameter(year, "year");
        this.year = year;
        this.counterDataSet = counterDataSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof CounterPresentationModel) && Intrinsics.areEqual(this.year, ((CounterPresentationModel) obj).year)
                    && this.counterDataSet.equals(((CounterPresentationModel) obj).counterDataSet)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The year hash times 31, plus the list hash, covering the same two fields that equals
        // compares.
        return this.counterDataSet.hashCode() + this.year.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CounterPresentationModel(year=" + this.year + ", counterDataSet=" + this.counterDataSet + ")";
    }
}
