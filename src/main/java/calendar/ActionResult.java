/*
 * Wraps a non-null code string as a value type: equality and hashing depend only on code, and
 * toString always reports isUseAction=true as fixed text.
 */
package calendar;

import rh.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResult {
    public final String code;

    public ActionResult(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        this.code = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, ((ActionResult) obj).code);
    }

    public final int hashCode() {
        // The constant offset is the same for every instance, so results with equal codes still
        // get equal hashes.
        return this.code.hashCode() + 38161;
    }

    public final String toString() {
        return DialogHelper.appendValueEnd(new StringBuilder("Result(isUseAction=true, code="), this.code, ')');
    }
}
