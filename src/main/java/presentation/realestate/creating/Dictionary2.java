/*
 * Immutable id, key and value record that backs the fixed option lists of the real estate creating
 * screen. Equality compares all three strings and tolerates null in each. hashCode, by contrast,
 * calls hashCode on id and value directly, so it needs both to be non-null.
 */
package presentation.realestate.creating;

import hash.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import rh.i_2;

public final class Dictionary2 {
    public final String id;

    public final String key;

    public final String value;

    public Dictionary2(String str, String str2, String str3) {
        this.id = str;
        this.key = str2;
        this.value = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dictionary2)) {
            return false;
        }
        Dictionary2 dictionary2 = (Dictionary2) obj;
        if (!Intrinsics.areEqual(this.id, dictionary2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, dictionary2.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, dictionary2.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode() + HashCombiner.combine(this.id.hashCode() * 31, 31, this.key);
    }

    /**
     * The text is assembled on one StringBuilder that starts with "Dictionary(id=" and then adds
     * labelled key and value parts.
     */
    public final String toString() {
        String str = this.id;
        String str2 = this.key;
        return i_2.e(new StringBuilder("Dictionary(id=").append(str).append(", key=").append(str2).append(", value="), this.value, ')');
    }
}
