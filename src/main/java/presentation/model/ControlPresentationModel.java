/*
 * Value holder for an executed text, an integer rating and a comment, with field-by-field equality
 * and hashing. Both strings may be null.
 */
package presentation.model;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ControlPresentationModel {

    public final String executed;
    public final int rating;
    public final String comment;

    public ControlPresentationModel(String executed, int rating, String comment) {
        this.executed = executed;
        this.rating = rating;
        this.comment = comment;
    }

    @Override
    public final boolean equals(Object o) {
        // Both strings are compared null-safely through areEqual, and rating by value.
        if (this != o) {
            if (!(o instanceof ControlPresentationModel)) return false;
            ControlPresentationModel controlPresentationModel = (ControlPresentationModel) o;
            if (!Intrinsics.areEqual(this.executed, controlPresentationModel.executed)) return false;
            if (this.rating != controlPresentationModel.rating) return false;
            if (!Intrinsics.areEqual(this.comment, controlPresentationModel.comment)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null strings count as 0: executed null, rating 3 and comment null give ((0 × 31) + 3) ×
        // 31 + 0 = 93.
        int hash = (((this.executed == null ? 0 : this.executed.hashCode()) * 31) + this.rating) * 31;
        String str = this.comment;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ControlPresentationModel(executed=");
        // A null executed value prints as the text null, as StringBuilder.append does for null
        // strings.
        sb.append(this.executed);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", comment=");
        return DialogHelper.appendAndClose(sb, this.comment, ')');
    }
}
