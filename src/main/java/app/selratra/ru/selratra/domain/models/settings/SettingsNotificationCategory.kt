package app.selratra.ru.selratra.domain.models.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * The notification chosen on the settings screen: its code, title and the code of its category;
 * Parcelable so it can travel in screen arguments.
 */
data class SettingsNotificationCategory(
    val code: String,
    val title: String,
    val categoryCode: String
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(categoryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsNotificationCategory> {
        override fun createFromParcel(parcel: Parcel): SettingsNotificationCategory {
            return SettingsNotificationCategory(parcel)
        }

        override fun newArray(size: Int): Array<SettingsNotificationCategory?> {
            return arrayOfNulls(size)
        }
    }
}
