/*
 * Parcelable screen argument carrying one flag, canChoosingAccount; equality, hashing and the
 * parcel form all depend on that flag alone.
 */
package app.realestate.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import screens.BaseArg;

import kotlin.jvm.internal.Intrinsics;

public final class AccountArg extends BaseArg {
    public static final Parcelable.Creator<AccountArg> CREATOR = new ParcelableCreator(16);
    public final boolean canChoosingAccount;

    public AccountArg(boolean z) {
        super(0);
        this.canChoosingAccount = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountArg)) {
            return false;
        }
        return this.canChoosingAccount == ((AccountArg) obj).canChoosingAccount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so hashing
        // agrees with the boxed flag.
        return this.canChoosingAccount ? 1231 : 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(canChoosingAccount=");
        return sb.append(this.canChoosingAccount).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The flag is written as a single int, 1 or 0; CREATOR must read it back in that shape,
        // and ChooseAccountScreen's parcel consists of just this int.
        dest.writeInt(this.canChoosingAccount ? 1 : 0);
    }
}
