package switches;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import screens.BaseScreen;

/** Screen key of the switch screen; its parcel form is exactly its args' (app.screens.ParcelableCreator kind 25). */
public final class SwitchScreen extends BaseScreen {
    public static final Parcelable.Creator<SwitchScreen> CREATOR = new ParcelableCreator(25);
    public final SwitchArgs args;

    public SwitchScreen(SwitchArgs args) {
        this.args = args;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.args.writeToParcel(dest, flags);
    }
}
