/*
 * Immutable snapshot of transport form input: a date, a number, a brand, a model and two flags,
 * compared over all six fields. The hash and toString also account for a transport id that is not
 * kept in a field.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import support.StringBuilderUtils;

public final class TransportInput {
    public final String date;
    public final String number;
    public final String brand;
    public final String model;
    public final boolean saving;
    public final boolean isUsingRawFormatNumber;

    public TransportInput(String date, String number, String brand, String model, boolean saving, boolean isUsingRawFormatNumber) {
        this.date = date;
        this.number = number;
        this.brand = brand;
        this.model = model;
        this.saving = saving;
        this.isUsingRawFormatNumber = isUsingRawFormatNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TransportInput) {
                TransportInput that = (TransportInput) other;
                // areEqual is null-safe, so any of the four strings may be null when comparing.
                if (Intrinsics.areEqual(date, that.date) && Intrinsics.areEqual(number, that.number)
                        && Intrinsics.areEqual(brand, that.brand) && Intrinsics.areEqual(model, that.model)
                        && saving == that.saving && isUsingRawFormatNumber == that.isUsingRawFormatNumber) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The transport id is always null
        int result = date.hashCode() * 961;
        // Multiplying by 961 (31*31) applies two combine steps at once, because the id step
        // between them adds 0. Example: the date "a" has hash 97, so result is 93217. date itself
        // must be non-null.
        String number = this.number;
        // number, brand and model may be null, and each then adds 0 before the next multiply by
        // 31.
        int result1 = (result + (number == null ? 0 : number.hashCode())) * 31;
        String brand = this.brand;
        int result2 = (result1 + (brand == null ? 0 : brand.hashCode())) * 31;
        String model = this.model;
        // The flags add 1231 for true and 1237 for false, as Boolean.hashCode does.
        return ((result2 + (model != null ? model.hashCode() : 0)) * 31 + (saving ? 1231 : 1237)) * 31
                + (isUsingRawFormatNumber ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // transportId=null is literal text; StringBuilderUtils.appendBooleanAndClose receives the
        // last flag and ')'.
        return StringBuilderUtils.appendBooleanAndClose(new StringBuilder("TransportInput(date=").append(date)
                .append(", transportId=null, number=").append(number).append(", brand=").append(brand)
                .append(", model=").append(model).append(", saving=").append(saving)
                .append(", isUsingRawFormatNumber="), isUsingRawFormatNumber, ')');
    }
}
