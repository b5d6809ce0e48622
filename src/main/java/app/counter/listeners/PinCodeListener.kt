package app.counter.listeners

/**
 * Told by the PIN dialog that the user has passed it. Each screen reacts in its own member: the
 * splash screen goes on into the app, the PIN settings screen shows the new PIN state.
 */
interface PinCodeListener {

    /** The splash screen's reaction: open the app. */
    fun goToMainScreen() {}

    /** The PIN settings screen's reaction: show the changed PIN state. */
    fun onStateChanged() {}

    /** The PIN entered matches the stored one. */
    fun onPinCorrect() {
        goToMainScreen()
        onStateChanged()
    }

    /** Biometric authentication succeeded; it lets the user in like a correct PIN. */
    fun onAuthenticated() = onPinCorrect()
}
