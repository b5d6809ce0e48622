package x7;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

/**
 * Argument of the vote list screen opened from "More": whether its container shows the
 * organization filter. Equality and hash depend only on that flag.
 */
public final class VoteArg extends BaseArg {
    public static final Parcelable.Creator<VoteArg> CREATOR = new Parcelable.Creator<VoteArg>() {
        @Override
        public VoteArg createFromParcel(Parcel parcel) {
            // The flag travels as one int; any nonzero value is true.
            return new VoteArg(parcel.readInt() != 0);
        }

        @Override
        public VoteArg[] newArray(int size) {
            return new VoteArg[size];
        }
    };

    public final boolean expandable;

    public VoteArg(final boolean expandable) {
        super(0);
        this.expandable = expandable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoteArg)) {
            return false;
        }
        return this.expandable == ((VoteArg) o).expandable;
    }

    @Override
    public final int hashCode() {
        // The values Boolean.hashCode gives for true and false.
        return this.expandable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Arg(expandable=" + this.expandable + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.expandable ? 1 : 0);
    }
}
