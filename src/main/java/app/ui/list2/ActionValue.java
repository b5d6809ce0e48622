/*
 * Immutable holder of three strings (value, id, type) with value-based equality, hashing and a
 * readable "Action(...)" text form, in the style of a Kotlin data class.
 */
package app.ui.list2;

import datahelpers.DataClassHelper;
import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionValue {
    public final String value;
    public final String type;
    public final String id;

    /**
     * The parameters come in the order value, id, type, which differs from the field order, so
     * callers must pass id second.
     */
    public ActionValue(String value, String id, String type) {
        this.value = value;
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionValue)) {
            return false;
        }
        ActionValue actionValue = (ActionValue) obj;
        // Compares all three fields with null-tolerant equality, so two instances holding the same
        // strings are equal.
        return Intrinsics.areEqual(this.value, actionValue.value) && Intrinsics.areEqual(this.id, actionValue.id) && Intrinsics.areEqual(this.type, actionValue.type);
    }

    @Override
    public int hashCode() {
        // hashCode dereferences value and type directly, so both must be non-null whenever an
        // instance is hashed.
        int hashCode = DataClassHelper.hashStep(this.value.hashCode() * 31, 31, this.id);
        return this.type.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        return DialogHelper.appendAndClose(new StringBuilder("Action(value=").append(this.value).append(", id=").append(this.id).append(", type="), this.type,
                ')');
    }
}
