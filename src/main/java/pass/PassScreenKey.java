/*
 * A navigation screen key that wraps PassScreenArgs. It creates its screen through a ScreenCommand
 * holding a SettingsFunctionAdapter bound to this key, and it parcels itself by writing only its
 * args.
 */
package pass;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreenCommand;

import lorrirex.ParcelCreator;

import screens.BaseScreen;

import settings.SettingsFunctionAdapter;

public final class PassScreenKey extends BaseScreen {
    public static final Parcelable.Creator<PassScreenKey> CREATOR = new ParcelCreator(24);
    public final PassScreenArgs args;

    public PassScreenKey(PassScreenArgs passScreenArgs) {
        super();
        // A null argument is rejected here, so writeToParcel and screen creation can use args
        // without a null check.
        Intrinsics.checkNotNullParameter(passScreenArgs, "arg");
        this.args = passScreenArgs;
    }

    @Override
    public final ScreenCommand createScreen() {
        return new ScreenCommand(new SettingsFunctionAdapter(23, this));
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        this.args.writeToParcel(parcel, i);
    }
}
