/*
 * Models one notification-settings group, a category with its notifications, which Gson fills from
 * JSON through the serialized names and which Android can pass through a Parcel. Parceling is
 * nested. The outer writeToParcel writes the category's id and title, then the notification count,
 * then each notification's id and title. The Parcel constructor reads back in exactly that order,
 * so any change to one side must be mirrored on the other, or every later read will be misaligned.
 */
package app.selratra.ru.selratra.domain.models.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingsCategory(
    @SerializedName("category")
    val category: Category,
    @SerializedName("notifications")
    val notifications: List<Notification>
) : Parcelable {

    data class Category(
        @SerializedName("categoryId")
        val id: String,
        @SerializedName("categoryTitle")
        val title: String
    ) : Parcelable {

        /**
         * Reads id then title, the same order writeToParcel writes them; if either string in the
         * parcel is null, the !! throws a NullPointerException.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable machinery finds it as the
         * class's static creator field.
         */
        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Notification(
        @SerializedName("notificationsId")
        val id: String,
        @SerializedName("notificationsTitle")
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

        companion object CREATOR : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return Notification(parcel)
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The category is read first, then the count from readInt, which both sizes the ArrayList and
     * drives repeat. For example, a count of 2 consumes four more strings and builds two
     * Notification objects, while a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        Category.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<Notification>(size).apply {
                repeat(size) { add(Notification.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        // The size must be written before the items, because the reading constructor needs the
        // count to know how many notifications follow.
        parcel.writeInt(notifications.size)
        notifications.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettingsCategory> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingsCategory {
            return NotificationSettingsCategory(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettingsCategory?> {
            return arrayOfNulls(size)
        }
    }
}
