package app.presentation.appeals

import android.os.Bundle
import androidx.fragment.app.t_2
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.appeals.AppealsFragment
import themes.Theme
import app.ui.helpers.applyTheme

class AppealsTabsFragment : ContainerTabsFragment() {

    override fun getTitleResId(): Int {
        return R.layout.fragment_container_tabs_base
    }

    override fun getTitle() = menuStorage.getTitle("appeals")

    override fun C(savedInstanceState: Bundle?) {
        super.C(savedInstanceState)
        appBarView.a(false)
        l()
    }

    override fun initComponents() {
        with((W().application as BaseApp).appComponent()) {
            menuStorage = menuStorageProvider.get()
            sharedPreferencesManager2 = prefsProvider.get()
            organizationPresenter = createOrganizationPresenter()
            pushPresenter = createPushPresenter()
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        progressBar.applyTheme(theme)
    }

    /**
     * Resolved once on first read. A host that is not an AppealsHost gives null, and isExpandable
     * then falls back to true.
     */
    val stateLazy = lazy<AppealsHost?> { W() as? AppealsHost }

    override fun isExpandable() = stateLazy.value?.expandable ?: true

    override fun createTabs() = ArrayList<Pair<String, t_2>>().apply {
        // The callback reads expandable each time it is called, not when the tab is built. A
        // missing menu title becomes an empty tab label.
        add(Pair(menuStorage.getTitle("appeals") ?: "", AppealsFragment().apply { callback = { this@AppealsTabsFragment.isExpandable() } }))
    }
}
