package settings.requestable;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import lorrirex.ParcelCreator;
import screens.BaseScreen;
import settings.SettingsFunctionAdapter;

/** Screen key of the settings screen (RequestableSettingsFragment); SettingsFunctionAdapter kind 18 builds the fragment from its arg. */
public final class CountWrapper extends BaseScreen {
    public static final Parcelable.Creator<CountWrapper> CREATOR = new ParcelCreator(18);
    public final CountHolder arg;

    public CountWrapper(CountHolder arg) {
        this.arg = arg;
    }

    @Override
    public ScreenCommand createScreen() {
        return new ScreenCommand(new SettingsFunctionAdapter(18, this));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the arg is written, so this key parcels exactly as CountHolder does.
        this.arg.writeToParcel(dest, flags);
    }
}
