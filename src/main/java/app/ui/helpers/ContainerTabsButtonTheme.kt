@file:JvmName("ContainerTabsButtonThemeKt")

package app.ui.helpers

import app.secure.SecurePrefs
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import themes.Theme

/**
 * Gives a tab container's action button the primary button style of the theme. The tab
 * containers pass their preferences along; the style itself depends on the theme only.
 */
fun ContainerTabsFragment.applyPrimaryButtonTheme(prefs: SecurePrefs, theme: Theme) {
    actionButton.applyPrimaryButtonTheme(theme)
}
