/*
 * A parcelable screen argument whose CREATOR is a shared ParcelableCreator and whose parcel form
 * is a single int.
 */
package profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseArg;

public final class ParcelState extends BaseArg {
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelableCreator(10);

    @Override // screen.BaseArg, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The parcel always receives the constant 1, whatever the flags argument and whatever
        // value was given to the constructor.
        dest.writeInt(1);
    }

    public ParcelState(int i) {
        super(i);
    }
}
