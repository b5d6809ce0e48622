package app.selratra.ru.selratra.domain.models.menu

import com.google.gson.annotations.SerializedName

/**
 * One item of the server menu: its id, unread badge count, title and nested items.
 */
data class Menu(
    @SerializedName("id") val id: String,
    @SerializedName("badge") val badge: Int,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<Menu>?
)
