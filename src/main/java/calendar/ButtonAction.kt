package calendar

/**
 * The selection a bottom sheet reports when its action button is pressed: the button's text, as
 * the ActionResult its receivers (OfferActionHandler kind 2) read.
 */
typealias ButtonAction = ActionResult
