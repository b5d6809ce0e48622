/*
 * Carries a list of BlobRecord objects across a Parcel as a single typed-list field, inside an
 * object header whose size finishObjectHeader fills in.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A safe-parcelable holder of a BlobRecord list (field 1); ParcelCreator kind 6 reads it. */
public final class BlobListHolder implements Parcelable {
    public static final Parcelable.Creator<BlobListHolder> CREATOR = new ParcelCreator(6);
    public final List<BlobRecord> list;

    public BlobListHolder(List<BlobRecord> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each element is written through its own writeToParcel. With false, a null list writes
        // nothing, so the field is absent from the parcel.
        SafeParcelWriter.writeTypedList(dest, 1, this.list, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
