/*
 * Three flags saying which of first, second and last name are required, with value equality and a
 * hash built from Boolean hash codes.
 */
package pass.ui;

import w1.StringBuilderUtils;

public final class RequireNames {
    public final boolean firstName;
    public final boolean lastName;
    public final boolean secondName;

    public RequireNames(boolean firstName, boolean secondName, boolean lastName) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.lastName = lastName;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RequireNames)) {
                return false;
            }
            RequireNames requireNames = (RequireNames) obj;
            // Equal only when all three flags match in the same positions.
            if (this.firstName != requireNames.firstName || this.secondName != requireNames.secondName || this.lastName != requireNames.lastName) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // True counts as 1231 and false as 1237. For (true, false, true): (1231*31 + 1237)*31 +
        // 1231 = 39398*31 + 1231 = 1222569.
        return ((this.firstName ? 1231 : 1237) * 31 + (this.secondName ? 1231 : 1237)) * 31 + (this.lastName ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Require(firstName=");
        sb.append(this.firstName);
        sb.append(", secondName=");
        sb.append(this.secondName);
        sb.append(", lastName=");
        return StringBuilderUtils.appendBoolean(sb, this.lastName, ')');
    }
}
