/*
 * Carries a list of Integer values across a Parcel as one integer-list field, inside an object
 * header that finishObjectHeader closes with the written length.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A safe-parcelable holder of an int list (field 1); ParcelCreator kind 5 reads it. */
public final class IntListHolder implements Parcelable {
    public static final Parcelable.Creator<IntListHolder> CREATOR = new ParcelCreator(5);
    public final List<Integer> list;

    public IntListHolder(List<Integer> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null list writes nothing for field 1, so the field is simply
        // absent.
        SafeParcelWriter.writeIntegerList(dest, 1, this.list, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
