package app.pass.person

/** Contract of a screen that shows one loaded item: its title resource, the retry action of its error view, and its loading states (1 progress, 2 and 3 empty, 4 content, 5 refreshing). */
interface AppealFormFragment {
    val titleRes: Int
    val retryAction: () -> Unit
    fun onStateChanged(state: Int)
}
