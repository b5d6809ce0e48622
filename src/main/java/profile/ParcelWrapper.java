/*
 * A screen that carries a ParcelState argument. It parcels itself by delegating to that argument,
 * so both write the same data. It turns itself into a ScreenCommand by handing itself to a
 * ScreenFactory.
 */
package profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import factory.ScreenFactory;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreenCommand;

import screens.BaseScreen;

public final class ParcelWrapper extends BaseScreen {
    public final ParcelState content;
    public static final Parcelable.Creator<ParcelWrapper> CREATOR = new ParcelableCreator(11);

    public ParcelWrapper(ParcelState arg) {
        super();
        Intrinsics.checkNotNullParameter(arg, "arg");
        this.content = arg;
    }

    @Override // screen.BaseScreen
    public final ScreenCommand asFlow() {
        // The wrapper itself is passed to the factory, so the built command is tied to this
        // instance.
        return new ScreenCommand(new ScreenFactory(26, this));
    }

    @Override // screen.BaseScreen, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only content is written, with the same flags, so the parcel holds exactly what
        // ParcelState writes.
        this.content.writeToParcel(dest, i);
    }
}
