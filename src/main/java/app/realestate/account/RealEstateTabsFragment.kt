/*
 * Tab host that holds a single RealEstateFragment tab, titled from menuStorage under the
 * "real_estate" key. initComponents fetches dependencies from the application component. The child
 * fragment reaches this host through its `tabsHost` lambda to set up `actionButton`. Whether the
 * container is expandable depends on an AccountArg read from the arguments.
 */
package app.realestate.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import themes.Theme
import app.ui.helpers.applyPrimaryButtonTheme

class RealEstateTabsFragment : ContainerTabsFragment() {

    /**
     * Read lazily on the first isExpandable call. It is null when there are no arguments or no
     * "arg_value" entry.
     */
    private val state by lazy { arguments?.getParcelable<AccountArg>("arg_value") }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Starts with the app bar collapsed.
        appBarLayout.setExpanded(false)
        release()
    }

    override fun getTitleResId(): Int {
        return app.selratra.ru.selratra.R.layout.fragment_container_tabs_base
    }

    override fun getTitle(): String? {
        return menuStorage.getTitle("real_estate")
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        return arrayListOf<Pair<String, Fragment>>().apply {
            // Falls back to an empty tab title when menuStorage has none.
            val title = menuStorage.getTitle("real_estate") ?: ""
            // The lambda returns this host, so the child can reach its action button.
            add(Pair(title, RealEstateFragment().apply { tabsHost = { this@RealEstateTabsFragment } }))
        }
    }

    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager = appComponent.sharedPreferencesManagerProvider.get()
        organizationPresenter = appComponent.provideOrganizationPresenter()
        pushPresenter = appComponent.providePushPresenter()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        actionButton.applyPrimaryButtonTheme(theme)
    }

    /**
     * canChoosingAccount = false makes this false, while a missing argument makes it true.
     */
    override fun isExpandable(): Boolean = state?.canChoosingAccount ?: true
}
