/*
 * Immutable holder of a first, second and last name, compared field by field and printed with a
 * Hint( prefix.
 */
package pass.ui;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import shared.HashCombiner;

public final class PersonNameHint {
    public final String firstName;
    public final String secondName;
    public final String lastName;

    public PersonNameHint(String firstName, String secondName, String lastName) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.lastName = lastName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonNameHint)) {
            return false;
        }
        PersonNameHint that = (PersonNameHint) other;
        // areEqual compares null-safely, so equals works even when some names are null.
        if (!Intrinsics.areEqual(firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondName, that.secondName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, that.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // firstName and lastName are dereferenced and must be non-null, while secondName is passed
        // to HashCombiner.addHash.
        int result = HashCombiner.addHash(firstName.hashCode() * 31, 31, secondName);
        return lastName.hashCode() + result;
    }

    @Override
    public String toString() {
        // The builder fixes the Hint(firstName=..., secondName=..., lastName= shape, and
        // DialogHelper.appendAndClose receives the last name and ')'.
        return DialogHelper.appendAndClose(new StringBuilder("Hint(firstName=").append(firstName)
                .append(", secondName=").append(secondName).append(", lastName="), lastName, ')');
    }
}
