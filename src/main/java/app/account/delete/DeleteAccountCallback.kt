/*
 * Handles the outcome of a delete-user request for DeleteUserPresenter and picks its branch by
 * kind. With kind 0 the data must be a DeleteUserStatus: on success it marks the presenter in
 * progress, moves the fragment to its content state, calls the push presenter's
 * deviceRemovingSilent, cancels notifications, clears stored authorization and shows a
 * notification card. Any other status goes to showDeleteError with the response and code 2. Every
 * other kind calls showDeleteError with no response and code 1.
 */
package app.account.delete

import actions.DefaultAction
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.Status
import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserStatus
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.util.AppUtils
import kotlin.Function1 as Callback
import app.ui.list2.ActionDescription
import kotlin.jvm.internal.Ref
import vote.result.LambdaDispatcher
import ru.selratra.sdk.uikit.view.AppNotificationView
import app.selratra.parcel.SwitchTask
import views.ViewUtils

class DeleteAccountCallback(val presenter: DeleteUserPresenter, val kind: Int) : Callback<Any?, Any?> {

    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 is paired with data of another type.
                val response = data as DeleteUserStatus
                when (response.status) {
                    Status.SUCCESS -> {
                        presenter.inProgress = true
                        (presenter.view as DeleteAccountFragment?)?.showErrorCode(4)
                        // If presenter.view is null, every step below is skipped and inProgress is
                        // the only change.
                        val fragment = presenter.view as DeleteAccountFragment?
                        if (fragment != null) {
                            fragment.pushPresenter.deviceRemovingSilent()
                            AppUtils.cancelNotifications()

                            // A null message becomes an empty string, so the card is still bound.
                            val message = response.message ?: ""
                            val notificationView = fragment.binding.notificationView as AppNotificationView
                            fragment.presenter.authorizationUseCase.authorizationRepository.clear()
                            // color starts null; withWhiteLabels gets a dispatcher holding this
                            // ref, and color.element is read only afterwards for the
                            // ActionDescription, so this call must stay before bindNotification.
                            val color = Ref.ObjectRef<Int?>()
                            withWhiteLabels(LambdaDispatcher(color, fragment, notificationView, 4) as (app.selratra.ru.selratra.domain.models.Flavor) -> Unit)
                            notificationView.bindNotification(
                                ActionDescription(
                                    R.drawable.ic_delete_account,
                                    message,
                                    fragment.getString(R.string.action_continue),
                                    null, null, color.element, 24
                                ),
                                DefaultAction(25),
                                SwitchTask(notificationView, 15, fragment) as () -> Unit
                            )
                            // The card is made visible only after its content is bound.
                            ViewUtils.setVisible(notificationView, true, true, 4)
                        }
                    }
                    else -> {
                        DeleteUserPresenter.showDeleteError(presenter, response, 2)
                    }
                }
            }
            else -> {
                DeleteUserPresenter.showDeleteError(presenter, null, 1)
            }
        }
        // Unit is returned in every branch, so the caller gets no result.
        return Unit
    }
}
