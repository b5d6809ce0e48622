/*
 * Immutable status label with a color value. Equality, hash and text form cover both fields, and
 * the constructor requires status to be non-null.
 */
package presentation.model;

import kotlin.jvm.internal.Intrinsics;
import builders.StringBuilderUtils;

public final class AccrualsStatusPresentationModel {

    public final String status;
    public final int color;

    /**
     * Throws if status is null; color is stored unchecked.
     */
    public AccrualsStatusPresentationModel(String status, int color) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof AccrualsStatusPresentationModel)) return false;
            AccrualsStatusPresentationModel accrualsStatusPresentationModel = (AccrualsStatusPresentationModel) o;
            // status is compared through areEqual and color by value; the same instance returns
            // true at once.
            if (!Intrinsics.areEqual(this.status, accrualsStatusPresentationModel.status)) return false;
            if (this.color != accrualsStatusPresentationModel.color) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the status hash times 31 plus color: a status hashing to 2 with color 5
        // gives 67.
        return this.color + (this.status.hashCode() * 31);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("AccrualsStatusPresentationModel(status=");
        sb.append(this.status);
        sb.append(", color=");
        return StringBuilderUtils.appendIntAndClose(sb, this.color, ')');
    }
}
