/*
 * Hosts two tabs of PassListFragment on top of the ContainerTabsFragment tab machinery: one tab is
 * filtered to active passes and the other to passed ones. initComponents takes the shared menu
 * storage, preferences and presenters from the app component. createTabs builds the tab list, and
 * onActivityCreated hides the app bar flash and then calls refreshTabs. Both child lists get a
 * viewProvider lambda that looks up addButton in this container's view, so the button sits in the
 * container while each list wires its own clicks.
 */
package pass.screen

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import themes.Theme
import androidx.core.os.bundleOf as applyParams
import app.ui.helpers.applyTheme

class PassContainerFragment : ContainerTabsFragment() {
    /**
     * Read once, on first access, from the "arg_value" argument. It stays null if there are no
     * arguments or no parcel under that key.
     */
    private val stateLazy by lazy { arguments?.getParcelable<Arg>("arg_value") }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView.setFlashVisible(false)
        refreshTabs()
    }

    override fun isExpandable(): Boolean {
        // Without an argument the container stays expandable. An Arg with canChoosingAccount false
        // makes it non-expandable.
        return stateLazy?.canChoosingAccount ?: true
    }

    override fun createTabs(): java.util.ArrayList<Pair<String, Fragment>> {
        val tabList = java.util.ArrayList<Pair<String, Fragment>>()

        menuStorage.getTitle("pass")

        val titleActive = getString(R.string.title_active_default)
        val titlePassed = getString(R.string.title_passed_default)
        val argActive = ModeArg(FilterType.ACTIVE)
        // Each tab gets its filter twice: as a property, and as a ModeArg in its arguments under
        // the same "arg_value" key.
        val activeFrag = PassListFragment().apply {
            filterType = FilterType.ACTIVE
            arguments = applyParams("arg_value" to argActive)
            // The lookup runs only when the lambda is invoked, so it returns null until this
            // container's view exists.
            viewProvider = { this@PassContainerFragment.view?.findViewById<View>(R.id.addButton) }
        }
        val argPassed = ModeArg(FilterType.PASS)
        val passedFrag = PassListFragment().apply {
            filterType = FilterType.PASS
            arguments = applyParams("arg_value" to argPassed)
            viewProvider = { this@PassContainerFragment.view?.findViewById<View>(R.id.addButton) }
        }

        // The order of adds is the tab order: active first, passed second.
        tabList.add(Pair(titleActive, activeFrag))
        tabList.add(Pair(titlePassed, passedFrag))

        return tabList
    }

    override fun getTitle(): String? {
        return menuStorage.getTitle("pass")
    }

    override fun initComponents() {
        (requireActivity().application as BaseApp).appComponent().let {
            menuStorage = it.menuStorageProvider.get()
            sharedPreferencesManager = it.securePreferencesManagerProvider.get()
            organizationPresenter = it.getOrganizationPresenter()
            pushPresenter = it.getPushPresenter()
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // getProgressBar uses requireView, so this throws if a theme is applied before the view
        // exists.
        getProgressBar().applyTheme(theme)
    }

    /**
     * Despite the name, this returns a layout resource, not a string.
     */
    override fun getTitleResId(): Int = R.layout.fragment_container_pass

    /** The loading indicator over the pass tabs (R.id.progressBar of fragment_container_pass). */
    fun getProgressBar(): ProgressBar = requireView().findViewById(R.id.progressBar)
}
