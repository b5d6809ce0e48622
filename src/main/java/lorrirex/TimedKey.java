/*
 * Writes a name, a time and a hash to a Parcel in the safe-parcel format. The write order is name,
 * time, hash, the reverse of the constructor's argument order, under ids 1, 2 and 3.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A safe-parcelable name with its time and hash (fields 1, 2, 3); ParcelCreator kind 3 reads it. */
public final class TimedKey implements Parcelable {
    public static final Parcelable.Creator<TimedKey> CREATOR = new ParcelCreator(3);
    public final int hash;
    public final long time;
    public final String name;

    public TimedKey(int hash, long time, String name) {
        this.hash = hash;
        this.time = time;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // name passes false, so a null name is left out. time and hash are primitives and are
        // always written.
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeLong(dest, 2, this.time);
        SafeParcelWriter.writeInt(dest, 3, this.hash);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
