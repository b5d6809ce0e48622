/*
 * A Serializable value in which all instances are interchangeable: equals accepts any
 * CreatingAction, hashCode is a constant, and toString always reports isCreating=true.
 */
package requestedit;

import java.io.Serializable;

public final class CreatingAction implements Serializable {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatingAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1231;
    }

    public final String toString() {
        return "Action(isCreating=true)";
    }
}
