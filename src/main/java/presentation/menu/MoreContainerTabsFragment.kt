/*
 * Hosts the more-menu section as a container with a single tab. initComponents fills the inherited
 * storage, preferences and presenter fields from the application's component. createTabs pairs the
 * localized title from getTitle with one MoreFragment. Once the activity exists, the app bar's
 * flash is hidden.
 */
package presentation.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class MoreContainerTabsFragment: ContainerTabsFragment() {

    override fun getTitleResId() = R.layout.fragment_container_tabs_base

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView.setFlashVisible(false)
    }

    override fun initComponents() {
        // The cast throws ClassCastException unless the application object is a BaseApp.
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    /**
     * Returns a one-element list, so the container shows exactly one tab.
     */
    override fun createTabs(): ArrayList<Pair<String, Fragment>> = ArrayList<Pair<String, Fragment>>().apply {
        add(Pair(getTitle(), MoreFragment()))
    }
    override fun getTitle(): String
        {
            val title = getString(R.string.menu_more)
            return title
        }

}
