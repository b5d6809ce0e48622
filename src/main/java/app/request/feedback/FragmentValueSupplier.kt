/*
 * Acts as a function object that runs one action, or reads one argument, on a
 * DetailsRequestFragment, chosen by issueId. Codes 0 to 3 and any other value cause side effects
 * and return Unit. Codes 4 to 7 return values from the fragment's arguments.
 */
package app.request.feedback

import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.PushActivityActionFunction
import requests.RequestPresentationModel
import calendar.MessageDialogArgs
import calendar.InputDialogFragment as CalendarDialogFragment
import requestedit.RequestArgs
import requestedit.RequestScreen

class FragmentValueSupplier(val fragment: DetailsRequestFragment, val issueId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (issueId) {
            // Opens the refusal dialog with cause, hint, empty-input error and save/cancel labels
            // in the fragment's theme. The callback is given the current request id.
            0 -> fragment.run {
                val requestId = fragment.topBarState.id
                val causeStr = getString(R.string.cause_refuse)
                val hintStr = getString(R.string.hint_refuse)
                val errorMessage = getString(R.string.request_error_description_rejecting_empty)
                val positiveButtonText = getString(R.string.save)
                val negativeButtonText = getString(R.string.cancel)
                val theme = fragment.theme
                CalendarDialogFragment.show(parentFragmentManager,
                    MessageDialogArgs(causeStr, hintStr, errorMessage, positiveButtonText,
                        negativeButtonText, theme
                    ), PushActivityActionFunction(2, requestId,fragment))
            }
            1 -> fragment.requireActivity().onBackPressed()
            2 -> fragment.apply {
                // Builds the right-hand button's screen from the fragment's org and account ids
                // and its top-bar state.
                BaseMainFragment.setRightButton(fragment,
                    RequestScreen(RequestArgs(orgIdArg, accountIdArg, null,
                    topBarState)
                )
                )
            }
            3 -> fragment.run {
                val title = getString(R.string.action_send)
                showRatingDialog(5f, "", title)
            }
            // If the arguments or the "REQUEST" entry are absent, casting null to the non-null
            // type throws instead of returning null.
            4 -> return fragment.arguments?.getParcelable<RequestPresentationModel>("REQUEST") as RequestPresentationModel
            // A stored -1, or absent arguments, yields null. For example, ORG_ID 42 returns 42.
            5 -> return fragment.arguments?.getLong("ORG_ID", -1).takeIf { it != -1L }
            6 -> return fragment.arguments?.getLong("ACCOUNT_ID", -1).takeIf { it != -1L }
            7 -> return fragment.arguments?.getString("NOTIFICATION_ID")
            else -> fragment.pendingActions()
        }
        return Unit
    }
}
