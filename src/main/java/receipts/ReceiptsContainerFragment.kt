/*
 * Builds a tabbed receipts screen whose tabs depend on which titles the menu storage holds.
 * initComponents fills the shared menuStorage before createTabs reads it, and getTitle reads the
 * screen title from the same storage under "receipts".
 */
package receipts

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import callbacks.ReceiptsFragment
import quadator.QuadaTorFragment
import app.secure.SecurePrefs
import kotlin.Pair as TabItem

class ReceiptsContainerFragment : ContainerTabsFragment() {
    /**
     * Returns a layout resource from a title-named override.
     */
    override fun getTitleResId(): Int = R.layout.fragment_container_receipts

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The app bar is shown collapsed once the activity exists.
        appBarLayout.setExpanded(false)
    }

    override fun getTitle(): String?
        {
            return menuStorage.getTitle("receipts")
        }

    /**
     * A tab is added only when its title is non-null, with communal receipts first. For example,
     * if only "paid_receipts" has a title, the list holds just the QuadaTorFragment tab; with
     * neither title, it is empty.
     */
    override fun createTabs(): ArrayList<kotlin.Pair<String, Fragment>> {
        val tabs = ArrayList<kotlin.Pair<String, Fragment>>()
        val titleCommunalReceipts = menuStorage.getTitle("communal_receipts")
        val titleQuadaTor = menuStorage.getTitle("paid_receipts")

        if (titleCommunalReceipts != null) {
            val communalFr = ReceiptsFragment()
            tabs.add(TabItem(titleCommunalReceipts, communalFr))
        }

        if (titleQuadaTor != null) {
            val courseFr = QuadaTorFragment()
            tabs.add(TabItem(titleQuadaTor, courseFr))
        }

        return tabs
    }

    override fun initComponents() {
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        // menuStorage must be set here before getTitle and createTabs read it.
        menuStorage = appComponent.menuStorageProvider.get() as MenuStorage
        sharedPreferencesManager = appComponent.securePrefsProvider.get() as SecurePrefs
        organizationPresenter = appComponent.transactionPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

}
