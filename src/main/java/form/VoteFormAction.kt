/*
 * Dispatches the vote form fragment's callbacks by number. 0 passes the fragment and a VoteActions
 * to g1_2.l, 1 reads the VoteArgs argument, 2 rechecks connectivity and reloads an uncompleted
 * form, and 3 or any other number goes back.
 */
package form

import androidx.datastore.preferences.protobuf.g1_2

// Actions of the vote form screen, selected by id
class VoteFormAction(private val target: VoteFormFragment, private val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                g1_2.l(target, VoteActions(target, 1))
                Unit
            }
            // Throws when the arguments hold no VoteArgs under arg_value, since null cannot be
            // cast to VoteArgs.
            1 -> (target.arguments?.getSerializable("arg_value") as VoteArgs)
            2 -> {
                target.checkInternetConnection()
                if (!target.isVoteCompleted) {
                    target.voteId?.let { target.presenter.loadVoteForm(1, it) }
                }
                Unit
            }
            3 -> target.requireActivity().onBackPressed()
            else -> {
                target.activity?.onBackPressed()
                Unit
            }
        }
    }
}
