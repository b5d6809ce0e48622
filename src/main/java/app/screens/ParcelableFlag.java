/*
 * An argument type built on BaseArg whose writeToParcel always writes the single int 1, whatever
 * value was passed to the constructor; it is read back through ArgParcelCreator with id 1.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import arguments.ArgParcelCreator;

import screens.BaseArg;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableFlag extends BaseArg {
    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new ArgParcelCreator(1);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(1);
    }

    public ParcelableFlag(int i) {
        super(i);
    }
}
