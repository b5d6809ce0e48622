/*
 * Immutable pair of a required id and a required value, with value-based equality and a readable
 * string form. Null arguments fail in the constructor, so equals, hashCode and toString can use
 * both fields without null checks.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Action2 {
    public final String id;
    public final String value;

    public Action2(String id, String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Action2)) {
            return false;
        }
        Action2 action = (Action2) o;
        if (!Intrinsics.areEqual(this.id, action.id) || !Intrinsics.areEqual(this.value, action.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash is weighted by 31 before the value hash is added, so swapping id and value
        // usually changes the hash. For example, id "a" (97) and value "b" (98) give 98 + 97 * 31
        // = 3105.
        return this.value.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Action(id=").append(this.id).append(", value=").append(this.value).append(')').toString();
    }
}
