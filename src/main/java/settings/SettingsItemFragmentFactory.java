/*
 * Screen key for the settings details screen: it holds the args, parcels them and, when asked for
 * a screen, hands itself to a kind-0 adapter that builds the fragment.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseScreen;

import lorrirex.ParcelCreator;

import app.navigation.ScreenCommand;

public final class SettingsItemFragmentFactory extends BaseScreen {
    public static final Parcelable.Creator<SettingsItemFragmentFactory> CREATOR = new ParcelCreator(13);
    public final SettingsItemArgs arg;

    public SettingsItemFragmentFactory(SettingsItemArgs settingsItemArgs) {
        super();
        this.arg = settingsItemArgs;
    }

    @Override
    public final ScreenCommand createScreen() {
        return new ScreenCommand(new SettingsFunctionAdapter(0, this));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the args' content is written; the key adds no fields of its own.
        this.arg.writeToParcel(dest, flags);
    }
}
