/*
 * Wraps three fragment actions as one no-argument function chosen by kind: 0 triggers the
 * activity's back press, 1 reads the NotificationArgs argument and any other kind reloads the push
 * details.
 */
package notificationdetails

import kotlin.Function0 as Action2

class DetailsAction(
    val owner: NotificationDetailsFragment,
    val kind: Int,
) : Action2<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner
                fragment.requireActivity().onBackPressed()
                Unit
            }
            1 -> {
                val fragment = owner
                // A missing "ARG_VALUE" argument yields null, and casting it to non-null
                // NotificationArgs throws.
                fragment.arguments?.getSerializable("ARG_VALUE") as NotificationArgs
            }
            else -> {
                val fragment = owner
                val pushId = fragment.getArg().resolvePushId()
                if (pushId != null) fragment.getPresenter().loadPushDetails(pushId, 30)
                Unit
            }
        }
    }
}
