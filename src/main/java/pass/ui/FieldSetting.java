/*
 * Immutable key and description pair, with equality and hashing over both fields.
 */
package pass.ui;

import w1.StringBuilderUtils;

public final class FieldSetting {
    public final String description;
    public final String key;

    public FieldSetting(String key, String description) {
        this.key = key;
        this.description = description;
    }

    public boolean equals(Object obj) {
        // Two settings are equal only when both key and description match by equals.
        if (!(this == obj || ((obj instanceof FieldSetting) && this.key.equals(((FieldSetting) obj).key) && this.description.equals(((FieldSetting) obj).description)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the key and then the description with multiplier 31, and adds the constant 1237 at
        // the end.
        return ((this.description.hashCode() + (this.key.hashCode() * 31)) * 31) + 1237;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FieldSetting(key=");
        sb.append(this.key);
        sb.append(", description=");
        // The printed value=false is fixed text and is not read from any field.
        return StringBuilderUtils.appendString(sb, this.description, ", value=false)");
    }
}
