package app.selratra.ru.selratra.domain.models.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the settings screen: id is the item's request key; Parcelable so it can travel in
 * screen arguments.
 */
data class SettingsItem(
    val id: String,
    val title: String
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsItem> {
        override fun createFromParcel(parcel: Parcel): SettingsItem {
            return SettingsItem(parcel)
        }

        override fun newArray(size: Int): Array<SettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
