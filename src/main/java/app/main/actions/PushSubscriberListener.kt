package app.main.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.selratra.base.BaseTabFragment
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import presentation.menu.MoreContainerTabsFragment
import screens.BaseScreen
import toolbar.ToolbarButtons
import vote.result.TypedPayload

/**
 * Receives in MainActivity (kind 0) the push PushHandlingActivity hands on and opens it once the
 * main screen is resumed: the push's section (receipts, or payment for "pay"; requests; news;
 * meters) is selected on the bottom bar, or opened in the "More" tab when it is not on the bar,
 * and the screen the push names (news item, receipt of its period) opens on top.
 */
class PushSubscriberListener(private val activity: MainActivity, private val kind: Int) :
    (PushHandlingActivity.Subscriber.Action) -> Unit {

    override fun invoke(action: PushHandlingActivity.Subscriber.Action) {
        // An observer added to a resumed activity gets ON_RESUME at once.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_RESUME) return
                source.lifecycle.removeObserver(this)
                if (!action.handled) open(action)
            }
        })
    }

    private fun open(action: PushHandlingActivity.Subscriber.Action) {
        PushHandlingActivity.Subscriber.onActionHandled(action)
        val push = action.push
        val menuStorage = activity.menuStorage
        val sectionId = when {
            push.isTypeReceipt && action.pay -> MenuStorage.PAYMENT
            push.isTypeReceipt -> MenuStorage.RECEIPTS
            push.isTypeForRequest -> MenuStorage.REQUESTS
            push.isTypeNewsNew -> MenuStorage.NEWS
            push.isTypeMeters && menuStorage.isReduceMeters -> MenuStorage.REDUCE_METERS
            push.isTypeMeters -> MenuStorage.METERS
            else -> null
        }
        val index = sectionId?.let { menuStorage.indexOfNavigationMenu(it) }
        if (index != null) {
            activity.binding.mainBottomNavigationView.selectedItemId = index
        } else if (sectionId != null && action.screen == null) {
            menuStorage.withMenuItem(sectionId) { openInMoreTab(it.fragmentName) }
        }
        when (val screen = action.screen) {
            is TypedPayload -> ToolbarButtons.setLeftButton(activity, screen)
            is BaseScreen -> ToolbarButtons.setRightButton(activity, screen)
        }
    }

    /** Selects the "More" tab (the bar's last item) and opens the section's first screen in it. */
    private fun openInMoreTab(fragmentName: String) {
        val menu = activity.binding.mainBottomNavigationView.menu
        activity.binding.mainBottomNavigationView.selectedItemId = menu.getItem(menu.size() - 1).itemId
        activity.supportFragmentManager.executePendingTransactions()
        val moreTab = activity.supportFragmentManager.fragments.filterIsInstance<BaseTabFragment>()
            .firstOrNull { it.arguments?.getString("first_fragment") == MoreContainerTabsFragment::class.simpleName }
        moreTab?.showFragment(moreTab.createFragment(fragmentName))
    }
}
