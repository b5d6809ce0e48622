/*
 * Parcelable BaseArg used by SavedStateHolder; its parcel form is the single int 1 and no field is
 * written, while CREATOR comes from ParcelableCreator with id 6.
 */
package app.account.delete;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class SavedState extends BaseArg {

    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(6);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(1);
    }

    public SavedState(int i3) {
        super(i3);
    }
}
