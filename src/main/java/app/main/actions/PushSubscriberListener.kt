package app.main.actions

import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity

/**
 * Receives in MainActivity (kind 0) the push PushHandlingActivity hands on: the bottom tab of the
 * push's section (receipts, or payment for "pay"; requests; news; meters) is selected. A section
 * that is not on the bottom bar leaves the current tab.
 */
class PushSubscriberListener(private val activity: MainActivity, private val kind: Int) :
    (PushHandlingActivity.Subscriber.Action) -> Unit {

    override fun invoke(action: PushHandlingActivity.Subscriber.Action) {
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
        } ?: return
        val index = menuStorage.indexOfNavigationMenu(sectionId) ?: return
        activity.binding.mainBottomNavigationView.selectedItemId = index
    }
}
