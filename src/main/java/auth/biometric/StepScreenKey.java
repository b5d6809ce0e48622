/*
 * Navigation screen key that carries a StepKey. Its command wraps an IdentifiedObserver built from
 * itself, and parcelling defers to the StepKey, so the parcel holds only that key's single int.
 */
package auth.biometric;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseScreen;

import vote.result.IdentifiedObserver;

public final class StepScreenKey extends BaseScreen {
    public static final Parcelable.Creator<StepScreenKey> CREATOR = new ParcelableCreator(4);
    public final StepKey args;

    public StepScreenKey(StepKey arg) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        this.args = arg;
    }

    @Override
    public final ScreenCommand getCommand() {
        return new ScreenCommand(new IdentifiedObserver(17, this));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.args.writeToParcel(dest, flags);
    }
}
