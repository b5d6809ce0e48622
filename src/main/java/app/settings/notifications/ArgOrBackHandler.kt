package app.settings.notifications

import app.settings.notifications.SettingsItemArgs as Arg

// index 0 reads the screen argument, any other index navigates back
class ArgOrBackHandler(
    val fragment: SettingsNotificationsFragment,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            // A missing arguments bundle or "arg_value" entry makes this cast throw.
            0 -> fragment.arguments?.getParcelable<Arg>("arg_value") as Arg
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
