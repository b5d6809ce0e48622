/*
 * Hosts the apartment section as a tab container whose title and tabs are both read from menu
 * storage under the key "apartment". initComponents fills the inherited dependencies from the app
 * component, bindViews adds the app bar view after the base binding, and onActivityCreated hides
 * the app bar flash and calls refreshTabs.
 */
package apartment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class ApartmentTabsFragment : ContainerTabsFragment() {

    override fun getTitleResId(): Int = R.layout.fragment_container_tabs_base

    /**
     * Reads menuStorage, which this class assigns only in initComponents.
     */
    override fun getTitle(): String? =
        menuStorage.getTitle("apartment")

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        appBarView.setFlashVisible(false)
        refreshTabs()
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

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val list = ArrayList<Pair<String, Fragment>>()
        // The collector receives the empty list and 0; createTabs adds nothing itself and returns
        // the list as the collector leaves it.
        menuStorage.withMenuItem("apartment", ApartmentTabsCollector(list, 0))
        return list
    }
}
