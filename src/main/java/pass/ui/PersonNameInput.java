/*
 * Mutable counterpart of the name hint: three public fields that start as null and are filled in
 * later, with equality and hashing over all three.
 */
package pass.ui;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;
import java.util.Objects;

public final class PersonNameInput {
    /**
     * The fields are public and writable, and equals and hashCode read them, so an instance must
     * not change while it serves as a hash key.
     */
    public String firstName;
    public String secondName;
    public String lastName;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PersonNameInput)) return false;

        PersonNameInput that = (PersonNameInput) other;
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) return false;
        if (!Intrinsics.areEqual(this.secondName, that.secondName)) return false;
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so the first and last name may still be unset when
        // this runs; secondName goes through HashCombiner.addHash.
        int result = HashCombiner.addHash(Objects.hashCode(firstName) * 31, 31, secondName);
        return Objects.hashCode(lastName) + result;
    }

    @Override
    public String toString() {
        return DialogHelper.appendAndClose(new StringBuilder("Input(first=").append(firstName).append(", second=")
                .append(secondName).append(", last="), lastName, ')');
    }
}
