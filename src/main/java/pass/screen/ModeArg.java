/*
 * Parcelable argument holding a non-null FilterType mode. Only the enum constant's name is
 * written, so reading it back depends on that name still existing in FilterType.
 */
package pass.screen;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseArg;

import lorrirex.ParcelCreator;

public final class ModeArg extends BaseArg {
    public static final Parcelable.Creator<ModeArg> CREATOR = new ParcelCreator(11);
    public final FilterType mode;

    public ModeArg(FilterType passMode) {
        super(0);
        Intrinsics.checkNotNullParameter(passMode, "mode");
        this.mode = passMode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.mode.name());
    }
}
