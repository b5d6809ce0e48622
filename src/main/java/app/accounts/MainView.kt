package app.accounts

/**
 * The main screens (MainActivity and the "More" tab): each overrides the members it handles; the
 * others do nothing.
 */
interface MainView {
    /** Starts the main screen again. */
    fun recreateActivity() {}

    /** Opens a new main screen in place of the current one. */
    fun openMainScreen() {}

    fun showLoading() {}

    fun hideLoading() {}

    fun showInternetError() {}

    fun hideInternetError() {}
}
