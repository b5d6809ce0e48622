/*
 * Shows a single-tab container for requests and sets whether its app bar may expand. A Parcelable
 * argument under "arg_value" decides expandability. Dependencies are pulled from the application
 * component in initComponents. The tab's title comes from menuStorage under the "requests" key,
 * and closing the tab goes back through the activity's back dispatcher.
 */
package app.requests.ui

import android.os.Bundle
import android.widget.ProgressBar
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import kotlin.Pair as TabItem
import androidx.fragment.app.Fragment
import themes.Theme
import app.ui.helpers.applyThemeColors

class SettingsContainerFragment : ContainerTabsFragment() {

    /**
     * Read once, on first access; null when the fragment has no arguments or no value under
     * "arg_value".
     */
    val themeFragmentLazy = lazy {
        arguments?.getParcelable<ChoosingAccountArg>("arg_value")
    }

    /**
     * With no argument this defaults to true, so only an explicit canChoosingAccount of false
     * blocks expanding.
     */
    override fun isExpandable(): Boolean {
            val value = themeFragmentLazy.value
            return if (value != null) {
                value.canChoosingAccount
            } else {
                true
            }
        }

    override fun getTitleResId(): Int =
            R.layout.fragment_container_tabs_base

    /**
     * createTabs and getTitle read menuStorage, so both depend on this having run first.
     */
    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Starts collapsed, whatever isExpandable allows later.
        appBarLayout.setExpanded(false)
        release()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // Safe calls make this a no-op before the view exists or when the layout has no
        // progressBar.
        view?.findViewById<ProgressBar>(R.id.progressBar)?.applyThemeColors(theme)
    }

    override fun createTabs(): ArrayList<TabItem<String, Fragment>> {
        val tabItems = ArrayList<TabItem<String, Fragment>>()
        // orEmpty gives the tab an empty title when storage has none, while getTitle below passes
        // that null on.
        val title = menuStorage.getTitle("requests").orEmpty()
        val requestsFragment = RequestsFragment()
        // Goes through the back dispatcher, so the same back handling runs as for a system back
        // press; does nothing once detached.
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
