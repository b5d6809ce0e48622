/*
 * Immutable record of a field key, an optional value and a required flag, with equality and
 * hashing over all three.
 */
package pass.ui;

import d2.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import w1.StringBuilderUtils;

public final class FieldValue {
    public final String key;
    public final boolean require;
    public final String value;

    public FieldValue(String key, String value, boolean require) {
        // Only the key is null-checked; value may be null, and equals handles that through
        // areEqual.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
        this.require = require;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof FieldValue) && this.key.equals(((FieldValue) obj).key) && Intrinsics.areEqual(this.value, ((FieldValue) obj).value) && this.require == ((FieldValue) obj).require) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The key hash times 31 is combined with the value through HashCombiner. The flag then
        // adds 1231 for true or 1237 for false, the Boolean.hashCode values.
        return HashCombiner.addHash(this.key.hashCode() * 31, 29791, this.value) + (this.require ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FieldValue(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        // hint=null and description=null are fixed text, not fields.
        sb.append(", hint=null, description=null, require=");
        return StringBuilderUtils.appendBoolean(sb, this.require, ')');
    }
}
