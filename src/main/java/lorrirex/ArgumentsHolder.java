/*
 * Carries one Bundle across a Parcel. writeToParcel opens an object header, writes the bundle and
 * closes the header, so the total length is recorded for the reader.
 */
package lorrirex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A safe-parcelable holder of one Bundle (field 1); ParcelCreator kind 0 reads it. */
public final class ArgumentsHolder implements Parcelable {
    public static final Parcelable.Creator<ArgumentsHolder> CREATOR = new ParcelCreator(0);
    public final Bundle bundle;

    public ArgumentsHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false means a null bundle is skipped rather than written as a null field.
        SafeParcelWriter.writeBundle(dest, 1, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
