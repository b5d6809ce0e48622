/*
 * Holds one menu entry, which may nest child entries and carries a changeable badge and theme.
 */
package app.selratra.ru.selratra.data.local.models

import themes.LightTheme
import themes.Theme

data class MenuItem(
    val id: String = "",
    val title: String = "",
    val icon: Int? = null,
    val fragmentName: String = "",
    val menuItems: List<MenuItem> = ArrayList(),
    var badge: String? = null,
    var theme: Theme = LightTheme()
)
