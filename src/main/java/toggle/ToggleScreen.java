package toggle;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import screens.BaseScreen;

/** Screen key of the toggle screen; its parcel form is exactly its args' (app.screens.ParcelableCreator kind 13). */
public final class ToggleScreen extends BaseScreen {
    public static final Parcelable.Creator<ToggleScreen> CREATOR = new ParcelableCreator(13);
    public final ToggleArgs args;

    public ToggleScreen(ToggleArgs args) {
        this.args = args;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.args.writeToParcel(dest, flags);
    }
}
