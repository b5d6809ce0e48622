/*
 * Shows a tabbed screen for one menu entry described by an AccountArg stored under "arg_value".
 * The argument's menu id selects the title and the menu item that ActionDispatcher turns into
 * tabs, and its canChoosingAccount flag controls expansion. initComponents pulls the menu storage,
 * preferences and presenters from the application component, and createTabs and getTitle need that
 * storage to be set.
 */
package app.selratra.parcel

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dispatch.ActionDispatcher
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment

open class TabContainerFragment : ContainerTabsFragment() {

    override fun getTitleResId() = R.layout.fragment_container_tabs_base

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The app bar starts collapsed before release() runs.
        appBarLayout.setExpanded(false)
        release()
    }

    override fun getTitle(): String? {
        // Without arguments the lookup uses an empty menu id.
        return menuStorage.getTitle(getArgs()?.menuId ?: "")
    }

    /**
     * With no arguments the screen is expandable.
     */
    override fun isExpandable(): Boolean = getArgs()?.canChoosingAccount ?: true

    /**
     * The argument is saved under a key separate from "arg_value", and any failure while writing
     * it is swallowed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            getArgs()?.let { outState.putParcelable("arg_value_state", it) }
        } catch (ignore: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                savedInstanceState.getParcelable<AccountArg>("arg_value_state")
            } catch (ignore: Exception) {
            }
        }
    }

    fun getArgs(): AccountArg? = arguments?.getParcelable<AccountArg>("arg_value")

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val items = ArrayList<Pair<String, Fragment>>()
        // The dispatcher with kind 1 appends entries to items for the matching menu item; if the
        // storage does not call the block, the list stays empty.
        menuStorage.withMenuItem(getArgs()?.menuId ?: "") { ActionDispatcher(this@TabContainerFragment, 1, items).invoke(it) }
        return items
    }

    override fun initComponents() {
        // Requires the application to be a BaseApp.
        val component = (requireActivity().application as BaseApp).appComponent()
        menuStorage = component.menuStorageProvider.get()
        sharedPreferencesManager = component.prefsProvider.get()
        organizationPresenter = component.organizationPresenter()
        pushPresenter = component.pushPresenter()
    }
}
