/*
 * Immutable pair of a date string and a number string, with equality, hashing and text output
 * based on both values.
 */
package pass.ui;

import app.util.Outlines;

import kotlin.jvm.internal.Intrinsics;

public final class InputData {

    public final String date;
    public final String number;

    public InputData(String inputDate, String inputNumber) {
        // A null argument throws here, so equals and hashCode can use both fields without null
        // checks.
        Intrinsics.checkNotNullParameter(inputDate, "date");
        Intrinsics.checkNotNullParameter(inputNumber, "number");
        this.date = inputDate;
        this.number = inputNumber;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputData)) {
            return false;
        }
        InputData inputData = (InputData) obj;
        if (!Intrinsics.areEqual(this.date, inputData.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.number, inputData.number);
    }

    @Override public int hashCode() {
        // Equal to 31 * date.hashCode() + number.hashCode(). Equal objects match on both fields,
        // so they always get equal hashes.
        return this.number.hashCode() + (this.date.hashCode() * 31);
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("Input(date=");
        sb.append(this.date);
        sb.append(", number=");
        return Outlines.appendAndClose(sb, this.number, ')');
    }
}
