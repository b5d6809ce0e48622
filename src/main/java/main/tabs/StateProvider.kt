package main.tabs

import androidx.appcompat.widget.AppCompatButton
import maintabs.ToolbarHolder

/**
 * R8-merged helper of MainTabsFragment: kind 1 is the lazy read of the container's NewsArg from
 * "arg_value" (null without arguments); kind 0 lends the container's action button to the news
 * list as its toolbar.
 */
class StateProvider(private val fragment: MainTabsFragment, private val kind: Int) : () -> Any?, ToolbarHolder {

    override fun invoke(): Any? = fragment.arguments?.getParcelable<NewsArg>("arg_value")

    override val toolbar: ToolbarHolder.Toolbar = object : ToolbarHolder.Toolbar {
        override fun actionButton(): AppCompatButton = fragment.actionButton
    }
}
