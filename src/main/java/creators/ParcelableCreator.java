package creators;

import android.os.Parcel;
import android.os.Parcelable;

import marketplace.ChoosingAccountArg;

/**
 * Parcelable.Creator R8 shared between several argument classes, told apart by kind. Kind 25
 * reads a marketplace ChoosingAccountArg (one int, nonzero for true).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 25) {
            return new ChoosingAccountArg(parcel.readInt() != 0);
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 25) {
            return new ChoosingAccountArg[size];
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }
}
