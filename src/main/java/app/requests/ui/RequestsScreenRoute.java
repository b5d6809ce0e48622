/*
 * Navigation route to the requests screen carrying a ChoosingAccountArg; createCommand wraps the
 * route in a SettingsFunctionAdapter inside a ScreenCommand.
 */
package app.requests.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import screens.BaseScreen;

import lorrirex.ParcelCreator;

import settings.SettingsFunctionAdapter;

public final class RequestsScreenRoute extends BaseScreen {
    public static final Parcelable.Creator<RequestsScreenRoute> CREATOR;

    static {
        CREATOR = new ParcelCreator(29);
    }

    public final ChoosingAccountArg arg;

    /**
     * The arg must be non-null by the time writeToParcel runs, since that method dereferences it.
     */
    public RequestsScreenRoute(final ChoosingAccountArg arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        final SettingsFunctionAdapter function1 = new SettingsFunctionAdapter(29, this);
        return new ScreenCommand(function1);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Delegates, so the parcel contents are exactly the arg's single int.
        arg.writeToParcel(dest, flags);
    }
}
