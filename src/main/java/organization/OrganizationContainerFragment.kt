/*
 * Hosts the organization screen as a tabbed container. initComponents fills the inherited menu
 * storage, preferences and presenter fields from the application's component. createTabs and
 * getTitle both read the menu entry keyed "organization", for the tab list and the screen title.
 */
package organization

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class OrganizationContainerFragment : ContainerTabsFragment() {
    override fun getTitleResId(): Int =
        R.layout.fragment_container_tabs_base

    override fun initComponents() {
        // requireActivity throws if the fragment is not attached, so this must run only while an
        // activity is present.
        val baseApp = this.requireActivity().application as BaseApp
        menuStorage = baseApp.appComponent().menuStorageProvider.get()
        sharedPreferencesManager = baseApp.appComponent().securePrefs.get()
        organizationPresenter = baseApp.appComponent().organizationPresenter()
        pushPresenter = baseApp.appComponent().pushPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView.setFlashVisible(false)
        release()
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val tabList = arrayListOf<Pair<String, Fragment>>()
        // Each run of the block adds one OrganizationFragment tab titled from the menu item; if
        // the block never runs, the returned list is empty.
        menuStorage.withMenuItem("organization") {
            tabList.add(Pair(it.title, OrganizationFragment()))
        }
        return tabList
    }

    override fun getTitle(): String? =
        menuStorage.getTitle("organization")
}
