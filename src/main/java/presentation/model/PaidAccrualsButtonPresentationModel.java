/*
 * Immutable button model carrying a title, two long identifiers, a double sum and an optional
 * accruals status. Equality and hashing cover all five fields.
 */
package presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class PaidAccrualsButtonPresentationModel {

    public final String title;
    public final long id;
    public final long number;
    public final double sum;
    public final AccrualsStatusPresentationModel status;

    /**
     * Only title is null-checked; status may be null and then counts as 0 in the hash.
     */
    public PaidAccrualsButtonPresentationModel(
            String title,
            long id,
            long number,
            double sum,
            AccrualsStatusPresentationModel status
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.id = id;
        this.number = number;
        this.sum = sum;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof PaidAccrualsButtonPresentationModel)) return false;
            PaidAccrualsButtonPresentationModel paidAccrualsButtonPresentationModel = (PaidAccrualsButtonPresentationModel) o;
            if (!Intrinsics.areEqual(this.title, paidAccrualsButtonPresentationModel.title))
                return false;
            if (this.id != paidAccrualsButtonPresentationModel.id) return false;
            if (this.number != paidAccrualsButtonPresentationModel.number) return false;
            // Double.compare is used instead of ==, so two NaN sums count as equal and 0.0 differs
            // from -0.0. This keeps equals consistent with the bit-based hash below.
            if (Double.compare(this.sum, paidAccrualsButtonPresentationModel.sum) != 0)
                return false;
            if (!Intrinsics.areEqual(this.status, paidAccrualsButtonPresentationModel.status))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        long id = this.id;
        long number = this.number;
        // Each long folds to an int by XOR of its upper and lower halves, so number 3 contributes
        // 3. The running value is multiplied by 31 between fields.
        int i = (((hashCode + ((int) (id ^ (id >>> 32)))) * 31) + ((int) (number ^ (number >>> 32)))) * 31;
        // The sum is hashed through its raw IEEE bits, folded the same way, which matches
        // Double.hashCode.
        long doubleToLongBits = Double.doubleToLongBits(this.sum);
        return ((i + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaidAccrualsButtonPresentationModel(title=");
        sb.append(this.title);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", sum=");
        sb.append(this.sum);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(')');
        return sb.toString();
    }
}
