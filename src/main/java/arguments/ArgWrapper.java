/*
 * Navigation screen carrying an ArgParams, whose parcel form is exactly the ArgParams int,
 * matching the kind-0 read in ArgParcelCreator.
 */
package arguments;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.requests.ui.TaskDispatcher;

import screens.BaseScreen;

public final class ArgWrapper extends BaseScreen {
    public static final Parcelable.Creator<ArgWrapper> CREATOR = new ArgParcelCreator(0);
    public final ArgParams arg;

    public ArgWrapper(ArgParams argParams) {
        super();
        this.arg = argParams;
    }

    public final ScreenCommand buildFragment() {
        // The dispatcher is given this wrapper itself, so arg travels with the command.
        TaskDispatcher factory = new TaskDispatcher(29, this);
        return new ScreenCommand(factory);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        this.arg.writeToParcel(parcel, i);
    }
}
