package host

import android.view.View

/**
 * The screen hosting an appeals list, as the list sees it: when set, the list hides its own add
 * button and wires and shows the header's button instead.
 */
class AppealsHost(val header: Header) {

    /** The host's header; the button it lends the list keeps the getter name R8 left. */
    class Header(private val button: View) {
        fun getTurnOffNotifications(): View = button
    }
}
