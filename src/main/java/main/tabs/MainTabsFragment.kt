/*
 * Sets up a tab container that holds a single news tab titled from menu storage. initComponents
 * fills menuStorage, the secure prefs, and the organization and push presenters from the
 * application component. createTabs and getTitle both read menuStorage, so they depend on
 * initComponents having run first. isExpandable reads a lazily computed state object and treats a
 * missing value as expandable.
 */
package main.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import news.NewsListFragment
import app.secure.SecurePrefs
import themes.Theme
import app.ui.helpers.applyPrimaryButtonTheme

class MainTabsFragment : ContainerTabsFragment() {

    private val stateLazy = lazy(StateProvider(this, 1))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tabLayout.setEnabled(false)
        release()
    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val tabs = ArrayList<Pair<String, Fragment>>()
        // A missing news title becomes an empty string, so the tab is still added.
        val newsTitle = menuStorage.getTitle("news") ?: ""
        val newsFragment = NewsListFragment()
        newsFragment.toolbarHolder = StateProvider(this, 0)
        tabs.add(Pair(newsTitle, newsFragment))
        return tabs
    }

    override fun getTitle(): String? {
        return menuStorage.getTitle("news")
    }

    override fun initComponents() {
        val application = requireActivity().application
        val appComponent = (application as BaseApp).appComponent()
        menuStorage = appComponent.menuStorageProvider.get() as MenuStorage
        sharedPreferencesManager = appComponent.securePrefsProvider.get() as SecurePrefs
        organizationPresenter = appComponent.organizationPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        applyPrimaryButtonTheme(sharedPreferencesManager, theme)
    }

    override fun isExpandable(): Boolean {
        // If the state value or its expandable field is null, the result is true.
        return (stateLazy.value as NewsArg?)?.expandable ?: true
    }

    override fun getTitleResId(): Int {
        return app.selratra.ru.selratra.R.layout.fragment_container_tabs_base
    }

}
