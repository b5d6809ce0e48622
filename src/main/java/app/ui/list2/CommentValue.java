/*
 * Serializable key/value pair with value-based equality and a readable toString; the key may be
 * null but the value may not.
 */
package app.ui.list2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CommentValue implements Serializable {
    public final String key;
    public final String value;

    /**
     * A null value makes the constructor throw, which is what lets hashCode call value.hashCode
     * without a check.
     */
    public CommentValue(String str, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = str;
        this.value = value;
    }

    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both fields must match, and a null key
        // matches only another null key.
        if (this != obj) {
            if (!(obj instanceof CommentValue)) {
                return false;
            }
            CommentValue commentValue = (CommentValue) obj;
            if (!Intrinsics.areEqual(this.key, commentValue.key) || !Intrinsics.areEqual(this.value, commentValue.value)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The hash is key.hashCode() * 31 + value.hashCode(), with a null key hashing to 0.
        // The value is checked non-null in the constructor.
        return this.value.hashCode() + ((this.key == null ? 0 : this.key.hashCode()) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CommentValue(key=");
        sb.append(this.key);
        sb.append(", value=");
        return rh.i_2.e(sb, this.value, ')');
    }
}
