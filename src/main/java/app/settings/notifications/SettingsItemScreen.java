/*
 * Navigation screen for a single settings item. It holds its SettingsItemArgs, builds a
 * ScreenCommand from a SettingsFunctionAdapter bound to itself, and parcels only the arguments.
 */
package app.settings.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseScreen;

import lorrirex.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreenCommand;

import settings.SettingsFunctionAdapter;

public final class SettingsItemScreen extends BaseScreen {

    public static final Parcelable.Creator<SettingsItemScreen> CREATOR = new ParcelCreator(26);
    public final SettingsItemArgs arguments;

    public SettingsItemScreen(SettingsItemArgs settingsItemArguments) {
        super();
        // A null argument throws here, so arguments is never null afterwards.
        Intrinsics.checkNotNullParameter(settingsItemArguments, "arg");
        arguments = settingsItemArguments;
    }

    // Создает экран навигации по заданным аругментам
    @Override
    public final ScreenCommand createScreen() {
        SettingsFunctionAdapter lambda = new SettingsFunctionAdapter(25, this);
        return new ScreenCommand(lambda);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The screen adds nothing of its own to the Parcel. Its parceled form is exactly the
        // arguments' form: a marker int, then the item if present.
        arguments.writeToParcel(dest, flags);
    }

}
