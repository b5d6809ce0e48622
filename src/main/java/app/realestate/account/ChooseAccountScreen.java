/*
 * Navigation screen carrying an AccountArg; it builds its command from a DispatchingTask given
 * this screen, and parcels only its argument.
 */
package app.realestate.account;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.presentation.house.DispatchingTask;

import app.screens.ParcelableCreator;

import screens.BaseScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseAccountScreen extends BaseScreen {
    public static final Parcelable.Creator<ChooseAccountScreen> CREATOR = new ParcelableCreator(17);
    public final AccountArg arg;

    public ChooseAccountScreen(AccountArg accountArg) {
        // A null arg is rejected at construction, so arg is non-null afterwards.
        Intrinsics.checkNotNullParameter(accountArg, "arg");
        this.arg = accountArg;
    }

    @Override
    public final ScreenCommand createScreen() {
        DispatchingTask task = new DispatchingTask(8, this);
        return new ScreenCommand(task);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Delegates entirely, so the parcel holds just the AccountArg's single int and nothing of
        // its own.
        this.arg.writeToParcel(dest, i);
    }
}
