/*
 * Parcelable screen that wraps a SavedState. writeToParcel delegates entirely to the wrapped
 * state, and CREATOR comes from ParcelableCreator with id 7. createState returns a ScreenCommand
 * built around an IdentifiedObserver made with id 20 and this screen.
 */
package app.account.delete;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseScreen;

import app.navigation.ScreenCommand;

import app.screens.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import vote.result.IdentifiedObserver;

public final class SavedStateHolder extends BaseScreen {

    public static final Parcelable.Creator<SavedStateHolder> CREATOR = new ParcelableCreator(7);
    public final SavedState state;

    public SavedStateHolder(SavedState savedState) {
        Intrinsics.checkNotNullParameter(savedState, "arg");
        this.state = savedState;
    }

    @Override
    public final ScreenCommand createState() {
        // A new observer and command are made on each call; nothing is cached.
        IdentifiedObserver identifiedObserver = new IdentifiedObserver(20, this);
        return new ScreenCommand(identifiedObserver);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.state.writeToParcel(dest, flags);
    }
}
