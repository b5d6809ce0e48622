package app.requests.ui

import android.os.Bundle
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import common.LazyValue
import common.TabItem
import themes.Theme
import app.ui.helpers.applyThemeColors

/**
 * Container holding a single requests tab.
 */
class SettingsContainerFragment : ContainerTabsFragment() {

    /**
     * The argument is read on first access, not at construction.
     */
    val themeFragmentLazy = LazyValue {
        argValue<ChoosingAccountArg>()
    }

    override val isExpandable: Boolean
        get() {
            val value = themeFragmentLazy.value
            // Expandable unless the argument disables account choosing; with no argument it stays
            // expandable.
            return if (value != null) {
                value.canChoosingAccount
            } else {
                true
            }
        }

    override val titleResId: Int
        get() =
            R.layout.fragment_container_tabs_base

    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager2 = appComponent.securePrefsProvider.get()
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    override fun C(bundle: Bundle?) {
        super.C(bundle)

        appBarView.setExpanded(false)
        release()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        progressBar.applyThemeColors(theme)
    }

    override fun createTabs(): ArrayList<TabItem> {
        val tabItems = ArrayList<TabItem>()
        // An empty title is used for the tab when the menu has none, while getTitle below still
        // returns null.
        val title = menuStorage.getTitle("requests").orEmpty()
        val requestsFragment = RequestsFragment()
        // Closing the requests tab goes back through the activity; nothing happens once the
        // activity is gone.
        requestsFragment.onCloseRequested = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        tabItems.add(
            TabItem(
                title,
                requestsFragment,
            ),
        )

        return tabItems
    }

    override fun getTitle(): String? {
        return menuStorage.getTitle("requests")
    }
}
