/*
 * Value object for one selectable pass option: an id, a title, an optional description and a
 * value. It provides a display string plus value-based equality and hashing.
 */
package pass;

import hashing.HashCombiner;

import rh.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class PassOption {

    public final String id;
    public final String title;
    /**
     * This is the only field that may be null, and the constructor does not check it.
     */
    public final String description;
    public final String value;

    public PassOption(String id, String title, String description, String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.title = title;
        this.description = description;
        this.value = value;
    }

    /**
     * Builds "value description", skipping empty parts. For example, "A123" with "Toyota" gives
     * "A123 Toyota", an empty value with "Toyota" gives "Toyota", and "A123" with a null
     * description gives "A123 " with a trailing space.
     */
    public final String formatValue() {
        StringBuilder sb = new StringBuilder();
        String str2 = this.value;
        if (str2.length() > 0) {
            sb.append(str2);
            sb.append(" ");
        }

        String str3 = this.description;
        if (str3 != null && str3.length() != 0) {
            sb.append(str3);
        }

        String exchangeData = sb.toString();
        Intrinsics.checkNotNullExpressionValue(exchangeData, "toString(...)");
        return exchangeData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassOption)) {
            return false;
        }
        PassOption number = (PassOption) obj;
        if (!Intrinsics.areEqual(this.id, number.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, number.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, number.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, number.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z1 = HashCombiner.combine(this.id.hashCode() * 31, 31, this.title);
        String str = this.description;
        // A null description contributes 0, so two options that are equal with null descriptions
        // also hash the same.
        return this.value.hashCode() + ((z1 + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with "Value(" rather than the class name.
        StringBuilder sb = new StringBuilder("Value(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", value=");
        return i_2.e(sb, this.value, ')');
    }

}
