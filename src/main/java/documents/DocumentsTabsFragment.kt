/*
 * Shows the documents section as a tab container holding a single document-list tab, with the
 * screen title and the tab label both read from the menu storage entry keyed "documents".
 * Dependencies come from the application's component in initComponents, and whether the container
 * may expand comes from an optional PinState argument.
 */
package documents

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.documents.ui.DocsListFragment
import themes.Theme
import app.ui.helpers.applyPrimaryButtonTheme

class DocumentsTabsFragment : ContainerTabsFragment() {

    /**
     * Lazy, so the arguments bundle is read once on first use, and stays null when no PinState was
     * passed under "arg_value".
     */
    private val stateProvider by lazy {
        arguments?.getParcelable<PinState>("arg_value")
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The app bar always starts collapsed here, whatever isExpandable later reports.
        appBarLayout.setExpanded(false)
        release()
    }

    override fun getTitleResId(): Int {
        return R.layout.fragment_container_tabs_base
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val tabs = arrayListOf<Pair<String, Fragment>>()
        // A missing menu title gives an empty tab label rather than skipping the tab.
        val tabName = menuStorage.getTitle("documents") ?: ""
        tabs.add(Pair(tabName, DocsListFragment()))
        return tabs
    }

    override fun getTitle(): String? = menuStorage.getTitle("documents")

    override fun initComponents() {
        (requireActivity().application as BaseApp).appComponent().apply {
            menuStorage = getMenuStorageProvider().get()
            sharedPreferencesManager = getSecurePrefs().get()
            organizationPresenter = getOrganizationPresenter()
            pushPresenter = getPushPresenter()
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        actionButton.applyPrimaryButtonTheme(theme)
    }

    override fun isExpandable(): Boolean {
        // Defaults to expandable when there is no argument or it has no PinState.
        return stateProvider
            ?.expandable ?: true
    }
}
