/*
 * Navigation screen that wraps an Arg and builds its screen command from an ActionDispatcher given
 * code 27 and this screen. Parcelling delegates to the wrapped Arg, so an ArgPage parcel has the
 * same layout as an Arg parcel.
 */
package pass.screen;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import dispatch.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseScreen;

import lorrirex.ParcelCreator;

public final class ArgPage extends BaseScreen {
    public static final Parcelable.Creator<ArgPage> CREATOR = new ParcelCreator(10);
    public final Arg arg;

    public ArgPage(Arg arg) {
        super();
        Intrinsics.checkNotNullParameter(arg, "arg");
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        ActionDispatcher actionDispatcher = new ActionDispatcher(27, this);
        return new ScreenCommand(actionDispatcher);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The Arg's single int is the whole payload, and the CREATOR built with 10 has to read
        // that same layout.
        this.arg.writeToParcel(parcel, i);
    }
}
