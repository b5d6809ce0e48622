/*
 * Carries a single boolean through a Parcel for the appeals container. writeToParcel encodes it as
 * the int 1 or 0, and createFromParcel reads any nonzero int back as true.
 */
package app.presentation.appeals;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

/**
 * Argument of the appeals container opened from "More": whether the container shows the
 * organization filter. Equality and hash depend only on that flag.
 */
public final class AppealsArg extends BaseArg {
    public static final Parcelable.Creator<AppealsArg> CREATOR = new Parcelable.Creator<AppealsArg>() {
        @Override
        public AppealsArg createFromParcel(Parcel parcel) {
            return new AppealsArg(parcel.readInt() != 0);
        }

        @Override
        public AppealsArg[] newArray(int size) {
            return new AppealsArg[size];
        }
    };

    public final boolean expandable;

    public AppealsArg(boolean expandable) {
        // BaseArg receives 0 for every instance, so two args can differ only by expandable.
        super(0);
        this.expandable = expandable;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof AppealsArg && expandable == ((AppealsArg) o).expandable);
    }

    @Override
    public int hashCode() {
        // These are the constants Boolean.hashCode uses, so the result equals
        // Boolean.valueOf(expandable).hashCode(): 1231 for true, 1237 for false.
        return expandable ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "Arg(expandable=" + expandable + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expandable ? 1 : 0);
    }
}
