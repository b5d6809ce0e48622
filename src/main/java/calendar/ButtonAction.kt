package calendar

/** The selection a bottom sheet reports when its action button is pressed: the button's text. */
data class ButtonAction(val text: String)
