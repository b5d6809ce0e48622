/*
 * Carries an optional settings item and an optional notification category as a parcelable screen
 * argument; either may be null.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.selratra.ru.selratra.domain.models.settings.SettingsItem;
import app.selratra.ru.selratra.domain.models.settings.SettingsNotificationCategory;

import screens.BaseArg;

import lorrirex.ParcelCreator;

public final class SettingsItemArgs extends BaseArg {
    /**
     * Reads the parcel back and has to read the fields in the same order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<SettingsItemArgs> CREATOR = new ParcelCreator(12);
    public final SettingsNotificationCategory category;
    public final SettingsItem item;

    /**
     * Each field is written as an int flag, 0 for null and 1 for present, followed by the field
     * itself, item before category.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        SettingsItem settingsItem = this.item;
        if (settingsItem == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            settingsItem.writeToParcel(dest, flags);
        }
        SettingsNotificationCategory settingsNotificationCategory = this.category;
        if (settingsNotificationCategory == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            settingsNotificationCategory.writeToParcel(dest, flags);
        }
    }

    public SettingsItemArgs(SettingsItem settingsItem, SettingsNotificationCategory settingsNotificationCategory) {
        super(0);
        this.item = settingsItem;
        this.category = settingsNotificationCategory;
    }

    // Bit 1 of defaultsMask drops the item, bit 2 drops the category.
    public SettingsItemArgs(SettingsItem settingsItem, SettingsNotificationCategory settingsNotificationCategory, int defaultsMask) {
        // Example: a mask of 3 drops both, leaving item and category null; a mask of 0 keeps both
        // as given.
        this((defaultsMask & 1) != 0 ? null : settingsItem, (defaultsMask & 2) != 0 ? null : settingsNotificationCategory);
    }
}
