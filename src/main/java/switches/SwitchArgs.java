package switches;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import screens.BaseArg;

/** Argument of the switch screen: one flag, written as one int (app.screens.ParcelableCreator kind 24). */
public final class SwitchArgs extends BaseArg {
    public static final Parcelable.Creator<SwitchArgs> CREATOR = new ParcelableCreator(24);
    public final boolean enabled;

    public SwitchArgs(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enabled ? 1 : 0);
    }
}
