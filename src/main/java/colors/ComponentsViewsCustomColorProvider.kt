package colors

import androidx.fragment.app.Fragment
import themes.Theme

/**
 * Tab text colours of a tab container in the given theme: the default for unselected tabs, and
 * the pair white-label builds use (accent for the selected tab, primary text for the others).
 */
class ComponentsViewsCustomColorProvider(fragment: Fragment, theme: Theme) {
    private val context = fragment.requireContext()

    val defaultTextColor: Int = theme.textSecondaryColor(context)
    val whiteLabelSelectedTextColor: Int = theme.accentColor(context)
    val whiteLabelTextColor: Int = theme.textPrimaryColor(context)
}
