package organization

import android.os.Bundle
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class OrganizationContainerFragment : ContainerTabsFragment() {
    override val titleResId: Int
        get() = R.layout.fragment_container_tabs_base

    /**
     * The application must be BaseApp or this cast throws. The activity must also be attached,
     * since requireActivity throws otherwise.
     */
    override fun initComponents() {
        val baseApp = this.requireActivity().application as BaseApp
        menuStorage = baseApp.appComponent().menuStorageProvider.get()
        sharedPreferencesManager2 = baseApp.appComponent().securePrefs.get()
        organizationPresenter = baseApp.appComponent().organizationPresenter()
        pushPresenter = baseApp.appComponent().pushPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView.setVisible(false)
        release()
    }

    override fun createTabs(): ArrayList<Any> {
        val tabList = arrayListOf<Any>()
        // The tab is added only when the menu holds an "organization" item. Without one, the
        // returned list is empty.
        menuStorage.withMenuItem("organization") {
            tabList.add(OrganizationFragment())
        }
        return tabList
    }

    /**
     * Uses the same "organization" menu key as createTabs.
     */
    override val title: String
        get() = menuStorage.getTitle("organization")
}
