/*
 * Serializable pair of key and value strings, both checked non-null at construction. Equality
 * needs both fields to match, and the hash starts from the key hash times 31 before the value is
 * folded in. toString adds a fixed "type=null" part that no field backs.
 */
package calendar;

import java.io.Serializable;

import d2.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import w1.StringBuilderUtils;

public final class KeyValueArgs implements Serializable {
    public final String key;
    public final String value;

    public KeyValueArgs(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.key = str;
        this.value = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValueArgs)) {
            return false;
        }
        KeyValueArgs keyValueArgs = (KeyValueArgs) obj;
        return Intrinsics.areEqual(this.key, keyValueArgs.key) && Intrinsics.areEqual(this.value, keyValueArgs.value);
    }

    public final int hashCode() {
        return HashCombiner.combineString(this.key.hashCode() * 31, 31, this.value);
    }

    public final String toString() {
        // The closing text supplies both the type=null part and the final parenthesis.
        return StringBuilderUtils.appendValueEnd(new StringBuilder("KeyValue(key=").append(this.key).append(", value="), this.value, ", type=null)");
    }
}
