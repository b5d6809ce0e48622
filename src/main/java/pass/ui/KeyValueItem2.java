/*
 * Immutable value of six fields: type, key, value, hint, description and a require flag, with
 * equals, hashCode and toString built over every field. type and key must be non-null, while
 * value, hint and description may be null; the constructor takes description before require,
 * unlike the field order.
 */
package pass.ui;

import d2.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import rh.i_2;

public final class KeyValueItem2 {
    public final String type;
    public final String key;
    public final String value;
    public final String hint;
    public final boolean require;
    public final String description;

    /**
     * A null type or key throws NullPointerException here, which lets hashCode call
     * type.hashCode() without a check.
     */
    public KeyValueItem2(String type, String key, String value, String hint, String description, boolean require) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        this.type = type;
        this.key = key;
        this.value = value;
        this.hint = hint;
        this.require = require;
        this.description = description;
    }

    /**
     * Checks the six fields in turn and returns false at the first difference; a null string
     * equals only another null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValueItem2)) {
            return false;
        }
        KeyValueItem2 keyValueItem2 = (KeyValueItem2) obj;
        if (!Intrinsics.areEqual(this.type, keyValueItem2.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, keyValueItem2.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, keyValueItem2.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, keyValueItem2.hint)) {
            return false;
        }
        if (this.require != keyValueItem2.require) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, keyValueItem2.description)) {
            return false;
        }
        return true;
    }

    /**
     * A null value, hint or description adds 0, and require adds 1231 for true or 1237 for false,
     * the values Boolean.hashCode uses, so two items that are equal under equals get the same
     * hash.
     */
    public final int hashCode() {
        int d = HashCombiner.combine(this.type.hashCode() * 31, 31, this.key);
        String str = this.value;
        int i = 0;
        int hashCode = 31 * (d + (str == null ? 0 : str.hashCode()));
        String str2 = this.hint;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = i + hashCode;
        String str3 = this.description;
        return (str3 != null ? str3.hashCode() : 0) + (((i2 * 31) + (this.require ? 1231 : 1237)) * 31);
    }

    /**
     * The text begins with KeyValue( rather than the class name.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyValue(type=");
        sb.append(this.type);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", require=");
        sb.append(this.require);
        sb.append(", description=");
        return i_2.e(sb, this.description, ')');
    }
}
