/*
 * Shows the appeals section as a tab container with one tab, an AppealsFragment titled from the
 * menu storage entry "appeals". Its menu storage, preferences and presenters come from the
 * application's component in initComponents. Whether the tab content may expand is read from the
 * hosting activity when that activity implements AppealsHost; otherwise it defaults to true.
 */
package app.presentation.appeals

import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.Fragment as t_2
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

    /**
     * The app bar flash is hidden and the tabs are rebuilt only after the base class has finished
     * its own activity-created work.
     */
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

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        view?.findViewById<ProgressBar>(R.id.progressBar)?.applyTheme(theme)
    }

    /**
     * The activity is looked up once, on first read, and the result is kept. A host that isn't an
     * AppealsHost yields null, so isExpandable falls back to true.
     */
    val stateLazy = lazy<AppealsHost?> { requireActivity() as? AppealsHost }

    override fun isExpandable() = stateLazy.value?.expandable ?: true

    override fun createTabs() = ArrayList<Pair<String, t_2>>().apply {
        // The callback calls isExpandable each time it runs, so the child sees the host's current
        // flag rather than a copy. A missing title becomes an empty tab label.
        add(Pair(menuStorage.getTitle("appeals") ?: "", AppealsFragment().apply { callback = { this@AppealsTabsFragment.isExpandable() } }))
    }
}
