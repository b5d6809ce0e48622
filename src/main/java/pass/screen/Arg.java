/*
 * Parcelable screen argument carrying a single flag about whether an account may be chosen, with
 * value equality and a readable toString. Writing stores the flag as one int, 1 for true and 0 for
 * false, and reading is left to the CREATOR, a ParcelCreator constructed with 9.
 */
package pass.screen;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseArg;

import lorrirex.ParcelCreator;

import strings.StringBuilderUtils;

public final class Arg extends BaseArg {
    public static final Parcelable.Creator<Arg> CREATOR = new ParcelCreator(9);
    public final boolean canChoosingAccount;

    public Arg(boolean z) {
        super(0);
        this.canChoosingAccount = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Arg)) {
            return false;
        }
        // Equality and hashCode both depend only on the flag, so any two Args with the same flag
        // are interchangeable as map keys.
        if (this.canChoosingAccount == ((Arg) obj).canChoosingAccount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canChoosingAccount);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Arg(canChoosingAccount="), this.canChoosingAccount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Only this one int is written, so whatever reads the parcel back must consume exactly one
        // int.
        parcel.writeInt(this.canChoosingAccount ? 1 : 0);
    }
}
