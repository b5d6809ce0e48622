/*
 * Navigation screen wrapping a PassValueArgs. createCommand builds a ScreenCommand around a
 * SettingsFunctionAdapter bound to this screen. Parceling delegates to the args.
 */
package pass.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.ParcelCreator;

import screens.BaseScreen;

import settings.SettingsFunctionAdapter;

public final class PassValueFragment extends BaseScreen {
    public static final Parcelable.Creator<PassValueFragment> CREATOR = new ParcelCreator(16);
    public final PassValueArgs args;

    public PassValueFragment(PassValueArgs passValueArgs) {
        super();
        // A null argument throws, and the error names the parameter "arg".
        Intrinsics.checkNotNullParameter(passValueArgs, "arg");
        this.args = passValueArgs;
    }

    @Override
    public final ScreenCommand createCommand() {
        SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(16, this);
        return new ScreenCommand(adapter);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Because writing is delegated, this screen's parcel layout is the same as PassValueArgs:
        // one string.
        this.args.writeToParcel(dest, flags);
    }
}
