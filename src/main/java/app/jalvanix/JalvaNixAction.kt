/*
 * Runs one of three actions chosen by index: 0 returns the fragment's VoteArg argument, 1 checks
 * connectivity and reloads the vote, and any other index goes back.
 */
package app.jalvanix

class JalvaNixAction(
    val fragment: JalvaNixFragment,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when(index) {
        0 -> fragment.arguments?.getSerializable("arg_value") as VoteArg
        1 -> with(fragment) {
            checkInternetConnection()
            presenter.loadVote(
                1,
                argLazy.value.voteItem.id
            )
        }
        else -> fragment.requireActivity().onBackPressed()
    }
}
