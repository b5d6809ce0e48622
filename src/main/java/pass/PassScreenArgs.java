/*
 * A Parcelable screen argument holding one optional string. writeToParcel writes only that string,
 * and the CREATOR, a ParcelCreator variant, is used to rebuild it.
 */
package pass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.ParcelCreator;

import screens.BaseArg;

public final class PassScreenArgs extends BaseArg {
    public static final Parcelable.Creator<PassScreenArgs> CREATOR = new ParcelCreator(23);
    public final String value;

    public PassScreenArgs(String str) {
        super(0);
        this.value = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.value);
    }
}
