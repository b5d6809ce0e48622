/*
 * Holds one byte payload with its identifiers and metadata. It writes all seven values to a Parcel
 * under fixed field ids, in the same order the constructor takes them, between an object header
 * and its finish.
 */
package lorrirex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A safe-parcelable record of bytes with id, name, extras, flags, time and label (fields 1 to 7); ParcelCreator kind 4 reads it. */
public final class BlobRecord implements Parcelable {
    public static final Parcelable.Creator<BlobRecord> CREATOR = new ParcelCreator(4);
    public final long id;
    public final byte[] bytes;
    public final String name;
    public final Bundle extras;
    public final int flags;
    public final long time;
    public final String label;

    public BlobRecord(long id, byte[] bytes, String name, Bundle extras, int flags, long time, String label) {
        this.id = id;
        this.bytes = bytes;
        this.name = name;
        this.extras = extras;
        this.flags = flags;
        this.time = time;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags parameter holds the Parcel write flags, not this.flags, which is written as field
     * 5.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, this.id);
        // The reference fields (bytes, name, extras and label) pass false, so a null one is left
        // out of the parcel. The primitive fields id, flags and time are always written.
        SafeParcelWriter.writeByteArray(dest, 2, this.bytes, false);
        SafeParcelWriter.writeString(dest, 3, this.name, false);
        SafeParcelWriter.writeBundle(dest, 4, this.extras, false);
        SafeParcelWriter.writeInt(dest, 5, this.flags);
        SafeParcelWriter.writeLong(dest, 6, this.time);
        SafeParcelWriter.writeString(dest, 7, this.label, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
