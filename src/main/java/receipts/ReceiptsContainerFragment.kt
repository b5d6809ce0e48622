package receipts

import android.os.Bundle
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import callbacks.ReceiptsFragment
import quadator.QuadaTorFragment
import app.secure.SecurePrefs
import tabs.TabItem

/**
 * Menu storage decides which tabs exist, so the screen can end up with one tab or none.
 */
class ReceiptsContainerFragment : ContainerTabsFragment() {
    override fun titleResId(): Int = R.layout.fragment_container_receipts

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarView().setExpanded(false)
    }

    override val title: String?
        get() {
            return menuStorage().getTitle("receipts")
        }

    /**
     * A tab is added only when its title key gives a non-null title, with communal before paid. If
     * neither title exists, the list is empty.
     */
    override fun createTabs(): ArrayList<TabItem> {
        val tabs = ArrayList<TabItem>()
        val titleCommunalReceipts = menuStorage().getTitle("communal_receipts")
        val titleQuadaTor = menuStorage().getTitle("paid_receipts")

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
        // These casts throw ClassCastException if a provider returns any other type.
        mMenuStorage = appComponent.menuStorageProvider.get() as MenuStorage
        mSharedPreferencesManager = appComponent.securePrefsProvider.get() as SecurePrefs
        presenter = appComponent.transactionPresenter()
        pushPresenter = appComponent.pushPresenter()
    }

}
