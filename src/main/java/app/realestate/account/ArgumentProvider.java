/*
 * Supplies values for the tabs fragment: kind 0 yields the fragment itself, and any other kind
 * yields the AccountArg stored in its arguments.
 */
package app.realestate.account;

import android.os.Bundle;

import qh.a_2;

public final class ArgumentProvider implements a_2 {
    public final int kind;
    public final RealEstateTabsFragment owner;

    public ArgumentProvider(RealEstateTabsFragment realEstateTabsFragment, int i) {
        this.kind = i;
        this.owner = realEstateTabsFragment;
    }

    @Override // qh.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The child tab's tabsHost: the tabs fragment itself.
                return this.owner;
            default:
                RealEstateTabsFragment fragment = this.owner;
                Bundle arguments = fragment.getArguments();
                // Null when the fragment has no arguments bundle; otherwise the Parcelable under
                // arg_value, cast to AccountArg.
                return arguments != null ? (AccountArg) arguments.getParcelable("arg_value") : null;
        }
    }
}
