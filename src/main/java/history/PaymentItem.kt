package history

import app.list.paging.ListItem
import payment.PaymentItemModel
import themes.Theme

/** A payment history row: the date, the payments made on it and the theme the row is drawn with. */
class PaymentItem(
    val date: String,
    val payments: List<PaymentItemModel>,
    var theme: Theme
) : ListItem {
    /** The same payments, under the name the history screen reads them by. */
    val subItems: List<PaymentItemModel>
        get() = payments
}
