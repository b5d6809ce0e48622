/*
 * Callable chosen by kind: 0 returns the fragment's "arg_value" argument, 1 checks connectivity
 * and reloads settings with state 1, and any other kind presses back.
 */
package settings

class SettingsDetailsAction(val fragment: SettingsDetailsFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.arguments?.getParcelable<SettingsItemArgs>("arg_value") as SettingsItemArgs
            1 -> {
                fragment.checkInternetConnection()
                fragment.loadSettings(1)
            }
            else -> fragment.requireActivity().onBackPressed()
        }

        return Unit
    }
}
