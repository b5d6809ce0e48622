/*
 * Boolean argument telling a screen whether the account may be chosen, with value equality and a
 * one-int Parcel form that ArgWrapper writes through and ArgParcelCreator reads back via
 * ArgParams.CREATOR.
 */
package arguments;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import text.StringBuilderUtils;

import videocamera.ParcelCreator;

public final class ArgParams extends BaseArg {
    public static final Parcelable.Creator<ArgParams> CREATOR = new ParcelCreator(29);
    public final boolean canChoosingAccount;

    public ArgParams(boolean z) {
        super(0);
        this.canChoosingAccount = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArgParams)) {
            return false;
        }
        ArgParams argParams = (ArgParams) obj;
        return this.canChoosingAccount == argParams.canChoosingAccount;
    }

    /**
     * Same values as Boolean.hashCode: true gives 1231 and false gives 1237, so equal instances
     * hash alike.
     */
    public final int hashCode() {
        return this.canChoosingAccount ? 1231 : 1237;
    }

    public final String toString() {
        return StringBuilderUtils.appendValue(new StringBuilder("Arg(canChoosingAccount="), this.canChoosingAccount, ')');
    }

    /**
     * The flag is written as a single int, 1 or 0, and the flags argument is not used.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.canChoosingAccount ? 1 : 0);
    }
}
