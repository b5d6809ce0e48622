package app.selratra.ru.selratra.domain.models.menu

import com.google.gson.annotations.SerializedName

/**
 * Response of the menu request: the top-level menu items.
 */
data class BunchMenu(
    @SerializedName("menu") val menu: List<Menu>
)
