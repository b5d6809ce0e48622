/*
 * Navigation argument that carries one settings item, which may be null, and writes it to a Parcel
 * behind a presence marker.
 */
package app.settings.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.domain.models.settings.SettingsItem;

import screens.BaseArg;

import lorrirex.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemArgs extends BaseArg {

    public static final Parcelable.Creator<SettingsItemArgs> CREATOR = new ParcelCreator(25);

    public final SettingsItem settingsItem;

    public SettingsItemArgs(SettingsItem item) {
        super(0);
        settingsItem = item;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        SettingsItem item = settingsItem;
        // The layout is one int (0 for absent, 1 for present), followed by the item's own data
        // only when it is present. A reader must consume the int first.
        if (item == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            item.writeToParcel(dest, flags);
        }
    }
}
