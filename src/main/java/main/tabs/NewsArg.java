package main.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

/**
 * Argument of the news container opened from "More": whether its app bar may expand. Equality and
 * hash depend only on that flag.
 */
public final class NewsArg extends BaseArg {
    public static final Parcelable.Creator<NewsArg> CREATOR = new Parcelable.Creator<NewsArg>() {
        @Override
        public NewsArg createFromParcel(Parcel parcel) {
            // The flag travels as one int; any nonzero value is true.
            return new NewsArg(parcel.readInt() != 0);
        }

        @Override
        public NewsArg[] newArray(int size) {
            return new NewsArg[size];
        }
    };

    public final boolean expandable;

    public NewsArg(final boolean expandable) {
        super(0);
        this.expandable = expandable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsArg)) {
            return false;
        }
        return this.expandable == ((NewsArg) o).expandable;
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
        dest.writeInt(this.expandable ? 1 : 0);
    }
}
