/*
 * A screen that carries a ParcelableFlag argument: parcelling writes only that flag,
 * ParcelableCreator with id 0 reads it back through ParcelableFlag.CREATOR, and createCommand
 * wraps this screen in a ScreenFactory with id 12 inside a ScreenCommand.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import factory.ScreenFactory;

import screens.BaseScreen;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreenCommand;

public final class WrappedArgs extends BaseScreen {
    public static final Parcelable.Creator<WrappedArgs> CREATOR = new ParcelableCreator(0);
    public final ParcelableFlag args;

    public WrappedArgs(ParcelableFlag parcelableFlag) {
        Intrinsics.checkNotNullParameter(parcelableFlag, "arg");
        this.args = parcelableFlag;
    }

    @Override
    public ScreenCommand createCommand() {
        ScreenFactory factory = new ScreenFactory(12, this);
        return new ScreenCommand(factory);
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.args.writeToParcel(dest, flags);
    }

}
