package apartment

import android.os.Bundle
import android.view.View
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

/**
 * Tab container for the "apartment" menu item. The same key is used for the title and for the
 * tabs, so the two must stay in step.
 */
class ApartmentTabsFragment : ContainerTabsFragment() {

    override val titleResId: Int = R.layout.fragment_container_tabs_base

    override val title: String
        get() = menuStorage.getTitle("apartment")

    override fun C(bundle: Bundle?) {
        super.C(bundle)
        appBarView.setFlashVisible(false)
        // Tabs are set up only after super.C has run.
        setupTabs()
    }

    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        appBarView = view.findViewById(R.id.appBarView)
    }

    /**
     * Whatever the collector adds is returned as is. If it adds nothing, the list is empty.
     */
    override fun createTabs(): ArrayList<Any> {
        val list = ArrayList<Any>()
        menuStorage.withMenuItem("apartment", ApartmentTabsCollector(list, 0))
        return list
    }
}
