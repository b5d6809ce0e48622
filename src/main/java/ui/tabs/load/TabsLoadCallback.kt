/*
 * Handles the result of loading payment history tabs, choosing its behavior by kind. Kind 0 takes
 * a list of PaymentTab. For a non-empty list it rebuilds the view's tab list with one
 * PaymentHistoryFragment per tab, refreshes the tab layout and then sets per-tab margins in dp.
 * Any other kind treats the input as a Throwable and hands it to the view model's base error
 * handling.
 */
package ui.tabs.load

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.meters.consumption.FormCallbacks
import app.payments.PaymentHistoryFragment
import app.payments.PaymentTab
import arguments.PaymentsHistoryFragment
import app.ui.helpers.dpToPx

/**
 * presenter's view must be a PaymentsHistoryFragment or null.
 */
class TabsLoadCallback(val presenter: PaymentHistoryViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                val tabs = p1 as List<PaymentTab>
                val empty = tabs.isEmpty()
                val basePresenter: BasePresenter = presenter
                if (empty) {
                    // For an empty list nothing is changed; the existing tabs stay as they are.
                    basePresenter.view as PaymentsHistoryFragment?
                } else {
                    val fragment: ContainerTabsFragment? = basePresenter.view as PaymentsHistoryFragment?
                    if (fragment != null) {
                        val items = tabs.map { tab ->
                            val tabFragment: Fragment = PaymentHistoryFragment()
                            val bundle = Bundle()
                            // Each tab fragment receives its PaymentTab under the key "TAB".
                            bundle.putParcelable("TAB", tab)
                            tabFragment.arguments = bundle
                            Pair(tab.tabName, tabFragment)
                        }
                        (fragment.tabs as MutableList<Pair<String, Fragment>>).clear()
                        (fragment.tabs as MutableList<Pair<String, Fragment>>).addAll(items)
                        // Tabs are refreshed before the tab strip is read, so its children match
                        // the new list.
                        fragment.refreshTabs()
                        // Expects the tab layout's first child to be the strip that holds one view
                        // per tab.
                        val tabStrip = fragment.tabLayout.getChildAt(0) as ViewGroup
                        for (i in 0 until tabStrip.childCount) {
                            val tabView = tabStrip.getChildAt(i)
                            val params = tabView.layoutParams as LinearLayout.LayoutParams
                            // First and last tabs get a wider outer margin
                            var endMargin = 8
                            // With three tabs the start and end margins are 16 and 8 for the
                            // first, 8 and 8 for the middle and 8 and 16 for the last; a single
                            // tab gets 16 on both sides.
                            val startMargin = if (i == 0) 16 else 8
                            if (i == tabStrip.childCount - 1) {
                                endMargin = 16
                            }
                            // Margins are given in dp and converted to pixels here.
                            params.marginEnd = dpToPx(endMargin)
                            params.marginStart = dpToPx(startMargin)
                            tabView.layoutParams = params
                            fragment.tabLayout.requestLayout()
                        }
                        withWhiteLabels(FormCallbacks(17, fragment))
                    }
                }
            }
            else -> {
                val e = p1 as Throwable
                // Errors go to the presenter's shared error handling.
                presenter.onBaseError(e)
            }
        }
    }
}
