/*
 * Packs three fragment callbacks into one function object chosen by index: 0 reads the VoteArg
 * argument, 1 checks the connection and reruns the presenter load, and any other index presses
 * back.
 */
package vote.result

class VoteResultsAction(
    private val fragment: VoteResultsFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 ->
                fragment.arguments?.getSerializable("arg_value") as VoteArg
            1 ->
                with(fragment) {
                    checkInternetConnection()
                    presenter.run(1, (argLazy.value as VoteArg).method)
                }
            else -> fragment.requireActivity().onBackPressed()
        }
}
