/*
 * Navigation screen key that carries AuthModeArgs, builds its ScreenCommand from an
 * IdentifiedObserver wrapping itself, and parcels itself by handing off to those arguments.
 */
package auth.biometric;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseScreen;

import vote.result.IdentifiedObserver;

public final class AuthScreenKey extends BaseScreen {
    public static final Parcelable.Creator<AuthScreenKey> CREATOR = new ParcelableCreator(2);
    public final AuthModeArgs args;

    public AuthScreenKey(AuthModeArgs arg) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        this.args = arg;
    }

    @Override
    public final ScreenCommand getCommand() {
        IdentifiedObserver identifiedObserver = new IdentifiedObserver(16, this);
        return new ScreenCommand(identifiedObserver);
    }

    /**
     * Only the arguments are written, in AuthModeArgs' mode-then-name layout, so the key adds
     * nothing of its own to the parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.args.writeToParcel(dest, flags);
    }
}
