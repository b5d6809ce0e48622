/*
 * Screen argument built from an int value; when parcelled, it writes the single int 1 as its whole
 * payload.
 */
package auth.biometric;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseArg;

public final class StepKey extends BaseArg {
    public static final Parcelable.Creator<StepKey> CREATOR = new ParcelableCreator(3);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(1);
    }

    public StepKey(int value) {
        super(value);
    }
}
