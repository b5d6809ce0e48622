/*
 * Shows the house section as a tab container whose tabs are filled from the menu item stored under
 * "house" through an ActionDispatcher. Menu storage, preferences and presenters are pulled from
 * the application's component. Once the activity exists, the app bar flash is hidden and the tabs
 * are refreshed.
 */
package app.presentation.house

import android.os.Bundle
import androidx.fragment.app.Fragment as t_2
import app.dispatch.ActionDispatcher
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class HouseTabsFragment : ContainerTabsFragment() {

    override fun getTitleResId(): Int {
        return R.layout.fragment_container_tabs_base
    }

    override fun getTitle() = menuStorage.getTitle("house")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView.setFlashVisible(false)
        refreshTabs()
    }

    override fun initComponents() {
        with((requireActivity().application as BaseApp).appComponent()) {
            menuStorage = menuStorageProvider.get()
            sharedPreferencesManager = prefsProvider.get()
            organizationPresenter = createOrganizationPresenter()
            pushPresenter = createPushPresenter()
        }
    }

    override fun createTabs() = ArrayList<Pair<String, t_2>>().apply {
        // Inside apply, the lambda's this is the list being built, so whatever the dispatcher adds
        // ends up in the returned tabs. If withMenuItem never calls the lambda, the list stays
        // empty.
        menuStorage.withMenuItem("house") { ActionDispatcher(this@HouseTabsFragment, 1, this).invoke(it) }
    }
}
