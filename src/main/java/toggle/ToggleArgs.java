package toggle;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import screens.BaseArg;

/** Argument of the toggle screen: one flag, written as one int (app.screens.ParcelableCreator kind 12). */
public final class ToggleArgs extends BaseArg {
    public static final Parcelable.Creator<ToggleArgs> CREATOR = new ParcelableCreator(12);
    public final boolean enabled;

    public ToggleArgs(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enabled ? 1 : 0);
    }
}
