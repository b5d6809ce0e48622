/*
 * Single-string action value whose equality and hash depend only on value; its text form always
 * ends with a fixed support key.
 */
package app.ui.list2;

import stringhelpers.StringHelper;

public final class SupportAction {
    public final String value;

    public SupportAction(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SupportAction) {
                SupportAction supportAction = (SupportAction) obj;
                if (this.value.equals(supportAction.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the value's hash times 31 plus a fixed offset, so equal values always hash
        // equally; value must be non-null.
        return this.value.hashCode() * 31 - 1854767153;
    }

    @Override
    public String toString() {
        return StringHelper.appendAll(new StringBuilder("Action(value="), this.value, ", key=support)");
    }
}
