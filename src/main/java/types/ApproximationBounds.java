/*
 * An immutable pair of lower and upper values, with equality, hashing and text form based on both
 * values.
 */
package types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        // Both fields must match; areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.lower, approximationBounds.lower) && Intrinsics.areEqual(this.upper, approximationBounds.upper);
    }

    @Override
    public final int hashCode() {
        Object lowerBound = this.lower;
        // Null counts as 0, so the hash is 31 × hash(lower) + hash(upper); with both null it is 0.
        int hash = (lowerBound == null ? 0 : lowerBound.hashCode()) * 31;
        Object upperBound = this.upper;
        return hash + (upperBound != null ? upperBound.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // For lower a and upper b this gives ApproximationBounds(lower=a, upper=b).
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
