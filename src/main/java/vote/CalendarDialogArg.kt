package vote

import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.votes.VoteListFragment
import x7.VoteArg

/**
 * The votes container: one tab holding the vote list. The bottom menu opens it by its simple
 * name without arguments; "More" opens it with an x7.VoteArg under "arg_value".
 */
class CalendarDialogArg : ContainerTabsFragment() {

    /**
     * Read on first use. With no argument the container stays expandable.
     */
    private val argLazy = lazy { arguments?.getParcelable<VoteArg>("arg_value") }

    override fun getTitleResId(): Int = R.layout.fragment_container_tabs_base

    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val tabs = ArrayList<Pair<String, Fragment>>()
        // A missing menu title becomes an empty tab label, while getTitle still returns null.
        tabs.add(Pair(menuStorage.getTitle("vote") ?: "", VoteListFragment()))
        return tabs
    }

    override fun getTitle(): String? = menuStorage.getTitle("vote")

    override fun isExpandable(): Boolean = argLazy.value?.expandable ?: true
}
