/*
 * A parcelable navigation screen that wraps a RequestArgs. createScreen returns a ScreenCommand
 * built around a SettingsFunctionAdapter holding this screen, and writeToParcel delegates to the
 * argument, so the parcel has exactly RequestArgs' layout.
 */
package requestedit;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.NullSafety;

import app.navigation.ScreenCommand;

import lorrirex.ParcelCreator;

import screens.BaseScreen;

import settings.SettingsFunctionAdapter;

public final class RequestScreen extends BaseScreen {
    public static final Parcelable.Creator<RequestScreen> CREATOR = new ParcelCreator(22);
    public final RequestArgs arg;

    public RequestScreen(RequestArgs requestArgs) {
        NullSafety.checkParameter(requestArgs, "arg");
        this.arg = requestArgs;
    }

    @Override
    public final ScreenCommand createScreen() {
        return new ScreenCommand(new SettingsFunctionAdapter(21, this));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        NullSafety.checkParameter(parcel, "dest");
        this.arg.writeToParcel(parcel, i);
    }
}
