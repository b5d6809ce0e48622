package documents;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import screens.BaseArg;

/**
 * Argument of the documents container opened from "More": whether its app bar may expand.
 * Equality and hash depend only on that flag.
 */
public final class PinState extends BaseArg {
    public static final Parcelable.Creator<PinState> CREATOR = new ParcelableCreator(8);

    public final boolean expandable;

    public PinState(final boolean expandable) {
        super(0);
        this.expandable = expandable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinState)) {
            return false;
        }
        return this.expandable == ((PinState) o).expandable;
    }

    @Override
    public final int hashCode() {
        return this.expandable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Arg(expandable=" + this.expandable + ')';
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The flag travels as one int, which ParcelableCreator kind 8 reads back.
        dest.writeInt(this.expandable ? 1 : 0);
    }
}
