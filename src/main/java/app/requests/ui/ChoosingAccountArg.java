/*
 * Carries one flag, canChoosingAccount, as a parcelable screen argument; it is written to a parcel
 * as a single int and compared, hashed and printed by that flag alone.
 */
package app.requests.ui;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import lorrirex.ParcelCreator;

public final class ChoosingAccountArg extends BaseArg {
    public static final Parcelable.Creator<ChoosingAccountArg> CREATOR = new ParcelCreator(28);
    public final boolean canChoosingAccount;

    public ChoosingAccountArg(final boolean canChoosingAccount) {
        super(0);
        this.canChoosingAccount = canChoosingAccount;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChoosingAccountArg)) {
            return false;
        }
        final ChoosingAccountArg choosingAccountArg = (ChoosingAccountArg) o;
        return this.canChoosingAccount == choosingAccountArg.canChoosingAccount;
    }

    /**
     * Uses the same values as Boolean.hashCode (1231 for true, 1237 for false), so two args that
     * are equal by flag also hash equally.
     */
    @Override
    public final int hashCode() {
        int i;
        if (this.canChoosingAccount) {
            i = 1231;
        } else {
            i = 1237;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "Arg(canChoosingAccount=" + this.canChoosingAccount + ')';
    }

    /**
     * Writes 1 for true and 0 for false; anything reading this parcel back gets exactly this one
     * int.
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int canChoosingAccount = this.canChoosingAccount ? 1 : 0;
        dest.writeInt(canChoosingAccount);
    }
}
