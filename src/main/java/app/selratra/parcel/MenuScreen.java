/*
 * A navigable screen that holds one AccountArg, builds its screen command from itself, and saves
 * to a parcel exactly as its argument does.
 */
package app.selratra.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import screens.BaseScreen;

import intrinsics.Checks;

public final class MenuScreen extends BaseScreen {
    /**
     * Code 1 rebuilds the argument through AccountArg's own creator, so the parcel holds only the
     * menu id and flag, with no extra header.
     */
    public static final Parcelable.Creator<MenuScreen> CREATOR = new MultiTypeCreator(1);
    public final AccountArg arg;

    public MenuScreen(AccountArg accountArg) {
        super();
        Checks.checkParameterNotNull(accountArg, "arg");
        this.arg = accountArg;
    }

    @Override
    public final ScreenCommand createScreen() {
        // The ActionCallback gets this screen and code 0, so it can reach the argument when the
        // command runs.
        return new ScreenCommand(new ActionCallback(0, this));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, "dest");
        // Writes nothing of its own, which keeps the layout identical to AccountArg's.
        this.arg.writeToParcel(parcel, i);
    }
}
