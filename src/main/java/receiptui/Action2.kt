package receiptui

/**
 * An action button on a receipt card: actionId is the receipt action's action_info, which says
 * what a click does, and text is the button's title.
 */
data class Action2(
    val actionId: String,
    val text: String,
)
