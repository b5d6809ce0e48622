/*
 * Mutable holder for five registration strings, with equals, hashCode and toString over all of
 * them. There is no constructor, so every field starts null until it is set directly.
 */
package pass.ui;

import d2.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import rh.i_2;

public final class RegistrationInput {
    public String firstname;
    public String secondname;
    public String lastname;
    public String birthday;
    public String addressRegistration;

    /**
     * Compares field by field through areEqual, so two inputs whose fields match, nulls included,
     * are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationInput)) {
            return false;
        }
        RegistrationInput input = (RegistrationInput) obj;
        if (!Intrinsics.areEqual(this.firstname, input.firstname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondname, input.secondname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastname, input.lastname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, input.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressRegistration, input.addressRegistration)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode directly on firstname and addressRegistration, so it throws
     * NullPointerException while either is still null. Reassigning any field changes the hash, so
     * an input must not be changed while it sits in a hash set or serves as a map key.
     */
    public final int hashCode() {
        return this.addressRegistration.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.firstname.hashCode() * 31, 31, this.secondname), 31, this.lastname), 31, this.birthday);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Input(firstname=");
        sb.append(this.firstname);
        sb.append(", secondname=");
        sb.append(this.secondname);
        sb.append(", lastname=");
        sb.append(this.lastname);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", addressRegistration=");
        return i_2.e(sb, this.addressRegistration, ')');
    }
}
