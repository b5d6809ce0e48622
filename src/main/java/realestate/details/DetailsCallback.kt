/*
 * A no-argument callback whose kind picks the action: kind 0 presses back on the owner's activity
 * and returns Unit, and any other kind returns the Arg stored under "arg_value" in the fragment
 * arguments.
 */
package realestate.details

class DetailsCallback(
    private val owner: RealEstateDetailsFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.requireActivity().onBackPressed()
                Unit
            }
            else -> {
                val args = owner.arguments
                val value = args?.getSerializable("arg_value")
                value as Arg
            }
        }
    }
}
