/*
 * Hosts the marketplace section as a tab container with one tab holding MainCategoriesFragment.
 * initComponents takes menuStorage and the presenters from the application component. createTabs
 * and getTitle both read the "marketplace" title from menuStorage, so it has to be set first.
 * onActivityCreated collapses the app bar and calls release.
 */
package marketplace

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class MarketplaceContainerFragment : ContainerTabsFragment() {

    /**
     * Read once. It is null when the arguments or the key are missing, and isExpandable then
     * returns true.
     */
    private val choosingAccountArg by lazy {
        arguments?.getParcelable<ChoosingAccountArg>(ChoosingAccountArg::class.java.name)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarLayout.setExpanded(false)
        release()
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        return arrayListOf<Pair<String, Fragment>>().apply {
            add(
                Pair(
                    menuStorage.getTitle("marketplace") ?: String(),
                    MainCategoriesFragment()
                )
            )
        }
    }

    override fun getTitle(): String? {
        return menuStorage.getTitle("marketplace")
    }

    override fun initComponents() {
        (requireActivity().application as BaseApp).apply {
            appComponent().apply {
                menuStorage = menuStorageProvider.get()
                sharedPreferencesManager = sharedPreferencesManagerProvider.get()
                organizationPresenter = createOrganizationPresenter()
                pushPresenter = createPushPresenter()
            }
        }
    }

    // Expandable unless the arguments say otherwise
    override fun isExpandable(): Boolean =
        choosingAccountArg?.canChoosingAccount ?: true

    override fun getTitleResId(): Int = R.layout.fragment_container_tabs_base
}
