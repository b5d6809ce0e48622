/*
 * Carries one Bundle across a Parcel, writing it under field id 2 rather than 1, inside an object
 * header that records the written length.
 */
package lorrirex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A safe-parcelable holder of one Bundle (field 2), the state a CacheEntry carries; ParcelCreator kind 1 reads it. */
public final class StateHolder implements Parcelable {
    public static final Parcelable.Creator<StateHolder> CREATOR = new ParcelCreator(1);
    public final Bundle bundle;

    public StateHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The id must stay 2 for a reader to find the bundle. Passing false skips a null bundle
        // entirely.
        SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
