package app.presentation.house

import android.os.Bundle
import androidx.fragment.app.t_2
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

class HouseTabsFragment : ContainerTabsFragment() {

    override fun getTitleResId(): Int {
        return R.layout.fragment_container_tabs_base
    }

    override fun getTitle() = menuStorage.getTitle("house")

    override fun C(savedInstanceState: Bundle?) {
        super.C(savedInstanceState)
        appBarView.a(false)
        l()
    }

    override fun initComponents() {
        // The cast throws unless W()'s application is a BaseApp. Fields are set here, before
        // anything reads them.
        with((W().application as BaseApp).appComponent()) {
            menuStorage = menuStorageProvider.get()
            sharedPreferencesManager2 = prefsProvider.get()
            organizationPresenter = createOrganizationPresenter()
            pushPresenter = createPushPresenter()
        }
    }

    override fun createTabs() = ArrayList<Pair<String, t_2>>().apply {
        // Tabs are added only inside withMenuItem's callback, so the list stays empty if it never
        // calls back.
        menuStorage.withMenuItem("house") { add(it) }
    }
}
