/*
 * Describes a typed form field. Type and key are required, while value, hint, subText and
 * description may be null, and value is the only mutable field. equals compares all seven fields,
 * with nullable ones compared through areEqual. hashCode folds the fields with multiplier 31 in
 * constructor order, and toString prints every field.
 */
package pass.ui;

import d2.HashCombiner;
import rh.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValue {
    public final String description;
    public final String hint;
    public final String key;
    public final boolean require;
    public final String subText;
    public final String type;
    /**
     * Not final; changing it while the object sits in a hash-based collection changes its
     * hashCode, and lookups for it would then miss.
     */
    public String value;

    public KeyValue(String type, String key, String value, String hint, String subText, boolean require, String description) {
        // Only type and key are null-checked; the other strings may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        this.type = type;
        this.key = key;
        this.value = value;
        this.hint = hint;
        this.subText = subText;
        this.require = require;
        this.description = description;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KeyValue)) {
                return false;
            }
            KeyValue keyValue = (KeyValue) obj;
            // Nullable fields compare through areEqual, so two nulls count as equal.
            if (!Intrinsics.areEqual(this.type, keyValue.type) || !Intrinsics.areEqual(this.key, keyValue.key) || !Intrinsics.areEqual(this.value, keyValue.value) || !Intrinsics.areEqual(this.hint, keyValue.hint) || !Intrinsics.areEqual(this.subText, keyValue.subText) || this.require != keyValue.require || !Intrinsics.areEqual(this.description, keyValue.description)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int combined = HashCombiner.addHash(this.type.hashCode() * 31, 31, this.key);
        String value = this.value;
        // Each nullable field adds 0 when null, otherwise its hash, before the running sum is
        // multiplied by 31.
        int withValue = (combined + (value == null ? 0 : value.hashCode())) * 31;
        String hint = this.hint;
        int withHint = (withValue + (hint == null ? 0 : hint.hashCode())) * 31;
        String subText = this.subText;
        // The flag adds 1231 or 1237 between subText and description.
        int withRequire = ((withHint + (subText == null ? 0 : subText.hashCode())) * 31 + (this.require ? 1231 : 1237)) * 31;
        String description = this.description;
        return withRequire + (description != null ? description.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("KeyValue(type=");
        sb.append(this.type);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", subText=");
        sb.append(this.subText);
        sb.append(", require=");
        sb.append(this.require);
        sb.append(", description=");
        return DialogHelper.appendString(sb, this.description, ')');
    }
}
