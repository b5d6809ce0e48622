/*
 * Parcelable screen argument carrying one optional string. It passes 0 to the BaseArg constructor.
 * writeToParcel writes only the value, so the CREATOR's reading side has to read back exactly that
 * one string.
 */
package pass.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.ParcelCreator;

import screens.BaseArg;

public final class PassValueArgs extends BaseArg {
    public static final Parcelable.Creator<PassValueArgs> CREATOR = new ParcelCreator(15);
    public final String value;

    public PassValueArgs(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.value);
    }
}
