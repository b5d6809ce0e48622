package app.selratra.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The root of one bottom tab. Its arguments name the layout ("layout_key"), the container view in
 * it ("nav_host_key") and the tab's first screen ("first_fragment", a class name, simple or
 * qualified); further screens are pushed on top of it.
 */
class BaseTabFragment : BaseContainerFragment() {

    override val containerId: Int
        get() = requireArguments().getInt(NAV_HOST_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(requireArguments().getInt(LAYOUT_KEY), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (navigationStack.isNotEmpty()) {
            return
        }
        // After recreation the fragment manager has restored the screens, in the order they were
        // added; otherwise the tab starts with its first screen.
        val restored = childFragmentManager.fragments
        if (restored.isNotEmpty()) {
            navigationStack.addAll(restored)
        } else {
            requireArguments().getString(FIRST_FRAGMENT)?.let { pushFragment(createFragment(it)) }
        }
    }

    /** Opens fragment in this tab. */
    fun showFragment(fragment: Fragment) {
        pushFragment(fragment)
    }

    /** Back inside the tab; false when the tab is at its first screen. */
    fun handleBackPress(): Boolean {
        return goBack()
    }

    /** Called when the tab is selected: the screen on top sets up the toolbar again. */
    fun onShown() {
        (navigationStack.lastOrNull() as? Releasable)?.release()
    }

    fun createFragment(name: String): Fragment {
        val className = TAB_ROOTS[name] ?: name
        return childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
    }

    companion object {
        private const val LAYOUT_KEY = "layout_key"
        private const val NAV_HOST_KEY = "nav_host_key"
        private const val FIRST_FRAGMENT = "first_fragment"

        /** The tab roots MenuStorage names by simple class name, with their packages. */
        @JvmField val TAB_ROOTS = listOf(
            "apartment.ApartmentTabsFragment",
            "organization.OrganizationContainerFragment",
            "documents.DocumentsTabsFragment",
            "videocamera.CamerasTabsFragment",
            "arguments.PaymentsHistoryFragment",
            "marketplace.MarketplaceContainerFragment",
            "main.tabs.MainTabsFragment",
            "app.presentation.house.HouseTabsFragment",
            "pass.screen.PassContainerFragment",
            "app.requests.ui.SettingsContainerFragment",
            "offer.PaymentsTabsFragment",
            "app.presentation.appeals.AppealsTabsFragment",
            "receipts.ReceiptsContainerFragment",
            "meters.MetersFragment",
            "presentation.menu.MoreContainerTabsFragment",
            "vote.CalendarDialogArg",
        ).associateBy { it.substringAfterLast('.') }
    }
}
