/*
 * Mutable state holder for a row: a boolean state, a title, two optional descriptions, a decorator
 * and a theme, with value equality over all six fields and a readable text form. The constructor
 * takes a Kotlin-style default mask that replaces chosen arguments before the non-null checks run.
 */
package app.ui.list2;

import datahelpers.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;
import themes.Theme;

public final class StateValue {
    /**
     * state is the only mutable field and takes part in equals and hashCode, so changing it alters
     * the hash of an instance already stored in a hash-based collection.
     */
    public boolean state;
    public final String title;
    public final String firstDescription;
    public final String secondDescription;
    public final StateDecorator stateDecorator;
    public final Theme theme;

    public StateValue(boolean state, String str, String firstDescription, String secondDescription, StateDecorator stateDecorator, Theme theme, int flags) {
        // set bits in flags select default values
        stateDecorator = (flags & 0x10) != 0 ? new StateDecorator(true) : stateDecorator;
        // title and theme must be non-null; the descriptions may be null.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(theme, "theme");
        firstDescription = (flags & 4) != 0 ? null : firstDescription;
        secondDescription = (flags & 8) != 0 ? null : secondDescription;
        this.state = state;
        this.title = str;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
        this.stateDecorator = stateDecorator;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StateValue)) {
                return false;
            }
            StateValue stateValue = (StateValue) obj;
            if (this.state != stateValue.state) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, stateValue.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstDescription, stateValue.firstDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondDescription, stateValue.secondDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stateDecorator, stateValue.stateDecorator)) {
                return false;
            } else if (!Intrinsics.areEqual(this.theme, stateValue.theme)) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them, using 1231 and 1237 for
        // the boolean; null descriptions add 0, while stateDecorator and theme are dereferenced
        // and must be non-null.
        int hashCode = DataClassHelper.hashStep((this.state ? 1231 : 1237) * 31, 31, this.title);
        String str2 = this.firstDescription;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.secondDescription;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        int hashCode4 = (this.stateDecorator.hashCode() + hashCode3) * 31;
        return this.theme.hashCode() + hashCode4;
    }

    @Override
    public String toString() {
        return DataClassHelper.appendAndClose(new StringBuilder("Value(state=").append(this.state).append(", title=").append(this.title)
                .append(", firstDescription=").append(this.firstDescription).append(", secondDescription=").append(this.secondDescription)
                .append(", stateDecorator=").append(this.stateDecorator).append(", theme="), this.theme, ')');
    }
}
