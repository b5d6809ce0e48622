/*
 * Value record for one keyed row: id, key, value, type and theme. Theme is the only reassignable
 * field, yet it takes part in equals and hashCode. Changing it on an instance already held in a
 * hash set, or used as a map key, leaves that instance filed under its old hash.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

public final class ValueItem {
    public final String id;
    public final String key;
    public Theme theme;
    public final ValueType type;
    public final String value;

    public ValueItem(String id, String key, String value, ValueType type, Theme theme) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.id = id;
        this.key = key;
        this.value = value;
        // type is stored without a null check, but hashCode dereferences it, so callers must pass
        // a non-null type for the item to be hashable.
        this.type = type;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueItem)) {
            return false;
        }
        ValueItem valueItem = (ValueItem) obj;
        return Intrinsics.areEqual(this.id, valueItem.id) && Intrinsics.areEqual(this.key, valueItem.key) && Intrinsics.areEqual(this.value, valueItem.value) && this.type == valueItem.type && Intrinsics.areEqual(this.theme, valueItem.theme);
    }

    public int hashCode() {
        // Follows the usual 31-multiplier chain in field order id, key, value, type, theme. With
        // hashes 1, 2, 3, 4, 5 the result is ((1*31+2)*31+3)=1026, then 1026*31+4=31810, then
        // 31810*31+5=986115.
        return this.theme.hashCode() + ((this.type.hashCode() + (((((this.id.hashCode() * 31) + this.key.hashCode()) * 31) + this.value.hashCode()) * 31)) * 31);
    }

    public String toString() {
        // The text starts with "Value(", not the class name, so log searches must use that prefix.
        StringBuilder builder = new StringBuilder("Value(id=");
        builder.append(this.id);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(')');
        return builder.toString();
    }
}
