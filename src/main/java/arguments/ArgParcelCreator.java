/*
 * Parcel creator chosen by kind: kind 0 rebuilds an ArgWrapper around an ArgParams read by
 * ArgParams.CREATOR, and any other kind yields ParcelableFlag(0).
 */
package arguments;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableFlag;

public final class ArgParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ArgParcelCreator(int i) {
        this.kind = i;
    }

    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ArgWrapper(ArgParams.CREATOR.createFromParcel(parcel));
            default:
                // The stored int is read and dropped so the parcel position still moves past it.
                parcel.readInt();
                return new ParcelableFlag(0);
        }
    }

    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ArgWrapper[i];
            default:
                return new ParcelableFlag[i];
        }
    }
}
