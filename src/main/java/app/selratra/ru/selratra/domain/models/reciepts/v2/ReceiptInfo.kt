/*
 * Holds a receipt's total, actions, alerts and optional summary, and finds actions by kind.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptInfo(
    @field:b_2("total_pay_amount") val totalPayAmount: ReceiptKeyValue,
    @field:b_2("actions") val actions: List<ReceiptAction>,
    @field:b_2("alerts") val alerts: List<ReceiptAlert>,
    @field:b_2("summary") val summary: List<ReceiptKeyValue>?
) {
    /**
     * Returns the first action whose actionInfo equals info, so an earlier duplicate wins; returns
     * null if none match or actions is empty.
     */
    fun getActionByInfo(info: String) : ReceiptAction? {
        for (action in actions) {
            if (action.actionInfo == info)
                return action
        }
        return null
    }

    fun getActionPaymentsPayForm() : ReceiptAction? =
        getActionByInfo(ReceiptAction.Info.paymentsPayForm)
}
