/*
 * A parcelable screen argument carrying one flag, canChoosingAccount; equality, hashing, text and
 * parcel output all depend on that flag alone.
 */
package marketplace;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import creators.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtils;

public final class ChoosingAccountArg extends BaseArg {
    public static final Parcelable.Creator<ChoosingAccountArg> CREATOR = new ParcelableCreator(25);
    public final boolean canChoosingAccount;

    public ChoosingAccountArg(boolean z) {
        super(0);
        this.canChoosingAccount = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChoosingAccountArg) && this.canChoosingAccount == ((ChoosingAccountArg) obj).canChoosingAccount;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode uses, so two args with the same flag hash alike.
        return this.canChoosingAccount ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // Yields text such as Arg(canChoosingAccount=true).
        return StringBuilderUtils.appendClosing(new StringBuilder("Arg(canChoosingAccount="), this.canChoosingAccount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The flag is stored as an int, 1 for true and 0 for false, so whatever reads it back must
        // read one int.
        parcel.writeInt(this.canChoosingAccount ? 1 : 0);
    }
}
