/*
 * Pair of an optional key and a required value with value-based equality. Only value is
 * null-checked in the constructor, so a Dictionary2 may have no key.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Dictionary2 {
    public final String key;
    public final String value;

    public Dictionary2(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dictionary2)) {
            return false;
        }
        Dictionary2 dictionary = (Dictionary2) obj;
        if (!Intrinsics.areEqual(this.key, dictionary.key) || !Intrinsics.areEqual(this.value, dictionary.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null key contributes 0. For example, key null and value "a" hash to 0 * 31 + 97 = 97.
        int hashCode = (this.key == null ? 0 : this.key.hashCode()) * 31;
        return this.value.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dictionary(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
