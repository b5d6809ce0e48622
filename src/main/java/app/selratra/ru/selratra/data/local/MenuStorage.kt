/*
 * Turns the server's menu tree into the app's navigation model. initMenuStorage keeps the raw Menu
 * list and also maps each recognised id to a MenuItem with an icon and a fragment class name,
 * recursing into children. The first four mapped top-level items become bottom-bar tabs, both as
 * BaseTabFragment instances and as android.view.Menu entries, and a fixed "more" tab is appended
 * after them. The remaining items are exposed through otherTabs. Both lists are shared state that
 * initMenuStorage rebuilds and clear empties, so every lookup reflects the last load.
 */
package app.selratra.ru.selratra.data.local

import android.os.Bundle
import apartment.ApartmentTabsFragment
import app.presentation.appeals.AppealsTabsFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.models.MenuItem
import app.selratra.ru.selratra.domain.models.menu.Menu
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseTabFragment
import documents.DocumentsTabsFragment
import app.presentation.house.HouseTabsFragment
import app.realestate.account.RealEstateTabsFragment
import marketplace.MarketplaceContainerFragment
import presentation.menu.MoreContainerTabsFragment
import meters.MetersFragment
import main.tabs.MainTabsFragment
import organization.OrganizationContainerFragment
import pass.screen.PassContainerFragment
import offer.PaymentsTabsFragment
import arguments.PaymentsHistoryFragment
import receipts.ReceiptsContainerFragment
import app.requests.ui.SettingsContainerFragment
import videocamera.CamerasTabsFragment
import vote.CalendarDialogArg

class MenuStorage {

    /**
     * Exact titles of apartment-type items; getIconResIdOrDefault compares against these, so any
     * other title gets the default icon.
     */
    object Titles {
        const val PARKING = "Мой паркинг"
        const val AREA = "Мой участок"
        const val ROOM = "Моё помещение"
        const val STOREROOM = "Моя кладовая"
        const val APARTMENT = "Мой апартамент"
    }

    object FakeMenu {
        val use = false
        val item = Menu(
            MenuStorage.PASS,
            0,
            BaseApp.instance.getString(R.string.pass_title),
            null,
        )
    }

    /**
     * Ids as sent in Menu.id; initBunchMenu keys its mapping on them, and the lookup methods take
     * them as arguments.
     */
    companion object {
        const val COMMUNAL_RECEIPTS = "communal_receipts"
        const val PAID_RECEIPTS = "paid_receipts"
        const val RECEIPTS = "receipts"
        const val METERS = "meters"
        const val CONSUMPTION = "consumption"
        const val HISTORY_METERS = "history"
        const val COUNTERS_METERS = "counters"
        const val VIDEO_CAMERA = "cameras"
        const val APPEALS = "appeals"
        const val PAYMENT = "payment"
        const val PASS = "pass"
        const val VOTE = "vote"
        const val REQUESTS = "requests"
        const val NOTIFICATIONS = "notifications"
        const val HOUSE = "house"
        const val NEWS = "news"
        const val PAYMENTS_HISTORY = "payments_history"
        const val MARKETPLACE = "marketplace"
        const val DOCUMENTS = "documents"
        const val ORGANIZATION = "organization"
        const val REDUCE_METERS = "reduced_meters"
        const val REAL_ESTATE = "real_estate"
        const val APARTMENT = "apartment"
        const val SETTINGS = "settings"

        // Apartment items pick their icon by title, others use their own icon
        fun getIconResIdOrDefault(
            menuItem: MenuItem,
        ): Int {
            return when(menuItem.id) {
                APARTMENT -> when (menuItem.title) {
                    Titles.STOREROOM -> R.drawable.ic_menu_storeroom_24
                    Titles.PARKING -> R.drawable.ic_menu_parking_24
                    Titles.AREA -> R.drawable.ic_menu_area_24
                    Titles.ROOM -> R.drawable.ic_menu_room_24
                    Titles.APARTMENT -> R.drawable.ic_menu_apartment_24
                    else -> R.drawable.ic_menu_default_24
                }
                else -> menuItem.icon ?: R.drawable.ic_menu_default_24
            }
        }
    }

    /**
     * Set by initMenuStorage and reset by clear.
     */
    var isInit = false
    /**
     * Mapped top-level items in server order; positions 0 to 3 are the bottom-bar tabs and the
     * rest feed otherTabs.
     */
    private var bunchMenu: MutableList<MenuItem> = mutableListOf()
    /**
     * Unfiltered server list, so withMenu can still reach entries whose ids initBunchMenu drops.
     */
    private val bunchMenuFromServer: MutableList<Menu> = mutableListOf()

    /**
     * Clears the target and refills it depth-first, mapping each entry's children into that item's
     * own menuItems before the item is appended. Unknown ids yield null and are skipped with their
     * whole subtree, so an unknown parent hides known children.
     */
    private fun initBunchMenu(
        fromBunchMenu: List<Menu>?,
        toBunchMenu: MutableList<MenuItem> = bunchMenu,
    ) {
        toBunchMenu.clear()
        fromBunchMenu?.forEach {
            val menuItem = when(it.id) {
                // Null icon and empty fragment name mark entries that exist only as nested items;
                // getIconResIdOrDefault turns the null icon into the default.
                COMMUNAL_RECEIPTS -> MenuItem(it.id, it.title, null, "")
                APARTMENT -> MenuItem(it.id, it.title, R.drawable.ic_menu_apartment_24, ApartmentTabsFragment::class.simpleName!!)
                ORGANIZATION -> MenuItem(it.id, it.title, R.drawable.ic_menu_organization_24, OrganizationContainerFragment::class.simpleName!!)
                DOCUMENTS -> MenuItem(it.id, it.title, R.drawable.ic_menu_docs_24, DocumentsTabsFragment::class.simpleName ?: "")
                HISTORY_METERS -> MenuItem(it.id, it.title, null, "")
                VIDEO_CAMERA -> MenuItem(it.id, it.title, R.drawable.ic_menu_video_camera_24, CamerasTabsFragment::class.simpleName ?: "")
                PAYMENTS_HISTORY -> MenuItem(it.id, it.title, R.drawable.ic_menu_history_payment_24, PaymentsHistoryFragment::class.simpleName!!)
                MARKETPLACE -> MenuItem(it.id, it.title, R.drawable.ic_menu_marketplace_24, MarketplaceContainerFragment::class.simpleName!!)
                NEWS -> MenuItem(it.id, it.title, R.drawable.ic_menu_news_24, MainTabsFragment::class.simpleName ?: "")
                HOUSE -> MenuItem(it.id, it.title, R.drawable.ic_menu_house_24, HouseTabsFragment::class.simpleName!!)
                VOTE -> MenuItem(it.id, it.title, R.drawable.ic_menu_votes_24, CalendarDialogArg::class.simpleName ?: "")
                PASS -> MenuItem(it.id, it.title, R.drawable.ic_menu_pass_24, PassContainerFragment::class.simpleName ?: "")
                REQUESTS -> MenuItem(it.id, it.title, R.drawable.ic_menu_request_24, SettingsContainerFragment::class.simpleName!!)
                PAYMENT -> MenuItem(it.id, it.title, R.drawable.ic_menu_payment_24, PaymentsTabsFragment::class.simpleName!!)
                APPEALS -> MenuItem(it.id, it.title, R.drawable.ic_menu_appeals_24, AppealsTabsFragment::class.simpleName!!)

                RECEIPTS -> MenuItem(it.id, it.title, R.drawable.ic_menu_receipts_24, ReceiptsContainerFragment::class.simpleName!!)
                CONSUMPTION -> MenuItem(it.id, it.title, null, "")
                COUNTERS_METERS -> MenuItem(it.id, it.title, null, "")
                METERS -> MenuItem(it.id, it.title, R.drawable.ic_menu_meters_24, MetersFragment::class.simpleName!!)
                REDUCE_METERS -> MenuItem(it.id, it.title, R.drawable.ic_menu_meters_24, MetersFragment::class.simpleName!!)
                PAID_RECEIPTS -> MenuItem(it.id, it.title, null, "")
                REAL_ESTATE -> MenuItem(it.id, it.title, null, RealEstateTabsFragment::class.simpleName!!)
                else -> null
            }

            if (menuItem != null) {
                // The recursive call clears and fills the child list in place, so the cast
                // requires menuItems to be a MutableList at runtime or it throws
                // ClassCastException.
                initBunchMenu(it.items, menuItem.menuItems as MutableList<MenuItem>)
                toBunchMenu.add(menuItem)
            }
        }
    }

    private fun initBunchMenuFromServer(
        bunchMenu: List<Menu>?,
    ) {
        // A null list keeps the previous copy; initMenuStorage never passes null, so there the
        // contents are always replaced.
        if (bunchMenu != null) {
            bunchMenuFromServer.clear()
            bunchMenuFromServer += bunchMenu
        }
    }

    private fun useFakeMenu(bunchMenu: MutableList<Menu>?) {
        val isEmptyList = bunchMenu?.count { it.id == FakeMenu.item.id }?.let { it == 0 } ?: false
        if (FakeMenu.use && isEmptyList && bunchMenu != null) {
            bunchMenu += FakeMenu.item
        }
    }

    /**
     * Searches only the top level of the raw list; the block runs once on the first match and not
     * at all when the id is absent.
     */
    fun withMenu(
        id: String,
        block: (Menu) -> Unit = {},
    ) {
        bunchMenuFromServer.find { it.id == id }?.let { block(it) }
    }

    /**
     * Same lookup over the mapped top level, so dropped ids and ids that appear only as children
     * are not found.
     */
    fun withMenuItem(
        id: String,
        block: (MenuItem) -> Unit = {},
    ) {
        bunchMenu.find { it.id == id }?.let { block(it) }
    }

    /**
     * After this, the bottom-bar builders produce only the more tab until initMenuStorage runs
     * again.
     */
    fun clear() {
        bunchMenu.clear()
        bunchMenuFromServer.clear()
        isInit = false
    }

    // Up to four menu items go to the bottom bar, followed by the "more" tab
    val fragmentForBottomNavigationView: List<BaseTabFragment>
        get() {
            val bottomBar = mutableListOf<BaseTabFragment>()
            // The bound is the smaller of size and four: six items use indices 0 to 3 and give
            // five fragments; two items give three.
            for (i in 0 until if (bunchMenu.size < 4) bunchMenu.size else 4) {
                val baseMainTabFragment = BaseTabFragment()
                val bundle = Bundle().apply {
                    this.putInt("layout_key", R.layout.fragment_base)
                    this.putInt("nav_host_key", R.id.container_host)
                    this.putString("first_fragment", bunchMenu[i].fragmentName)
                }
                baseMainTabFragment.arguments = bundle
                bottomBar.add(baseMainTabFragment)
            }
            val baseMainTabFragment = BaseTabFragment()
            val bundle = Bundle().apply {
                this.putInt("layout_key", R.layout.fragment_base)
                this.putInt("nav_host_key", R.id.container_host)
                this.putString("first_fragment", MoreContainerTabsFragment::class.simpleName!!)
            }
            baseMainTabFragment.arguments = bundle
            bottomBar.add(baseMainTabFragment)
            return bottomBar.toList()
        }

    /**
     * Six items give a two-item list, three give an empty one. subList returns a view backed by
     * bunchMenu, so a held result becomes invalid once initMenuStorage or clear changes that list.
     */
    val otherTabs: List<MenuItem>
        get() {
            return bunchMenu.subList(if (bunchMenu.size < 4) bunchMenu.size else 4, bunchMenu.size)
        }

    /**
     * Checks the whole current level before recursing into each item's children, so a top-level
     * match wins over a nested one with the same id; an empty level returns null.
     */
    fun getTitle(id: String, fromBunchMenu: List<MenuItem> = bunchMenu): String? {
        if (fromBunchMenu.isNotEmpty()) {
            fromBunchMenu.find { it.id == id }?.let {
                return it.title
            }
            for (i in fromBunchMenu) {
                val title = getTitle(id, i.menuItems)
                if (title != null) return title
            }
        }
        return null
    }

    fun hasMetersReduce() = bunchMenu.any { it.id == REDUCE_METERS }

    /**
     * Not found gives -1 and an item at index 5 falls outside 0 to 3; both return null, so only
     * bottom-bar items get a position.
     */
    fun indexOfNavigationMenu(menuItemId: String): Int? {
        val index = bunchMenu.indexOfFirst { it.id == menuItemId }
        return if (index in 0 until 4) index else null
    }

    fun initBottomNavigationView(menu: android.view.Menu) {
        // Item ids equal their positions, matching indexOfNavigationMenu and the order of
        // fragmentForBottomNavigationView; the more entry takes the next id, 4 when the bar is
        // full.
        var positionItem = 0
        for (i in 0 until if (bunchMenu.size < 4) bunchMenu.size else 4) {
            val item = bunchMenu[i]
            menu.add(android.view.Menu.NONE, positionItem, android.view.Menu.NONE, item.title).apply {
                val iconResId = getIconResIdOrDefault(item)
                setIcon(iconResId)
            }
            positionItem++
        }
        menu.add(android.view.Menu.NONE, positionItem, android.view.Menu.NONE, R.string.menu_more).setIcon(R.drawable.ic_more_v_1_5)
    }

    /**
     * A null list becomes an empty one, which empties both stored lists; isInit is set only after
     * both are rebuilt.
     */
    fun initMenuStorage(bunchMenu: List<Menu>?) {
        val safeBunchMenu = bunchMenu?.toMutableList() ?: mutableListOf()
        initBunchMenuFromServer(safeBunchMenu)
        initBunchMenu(safeBunchMenu)
        isInit = true
    }

    /**
     * Checks every top-level item, so it is also true for items shown under the more tab.
     */
    fun isOnNavigationView(menuItemId: String): Boolean =
        bunchMenu
            .any { it.id == menuItemId }

    val isReduceMeters
        get() = bunchMenu.any { it.id == REDUCE_METERS }
}
