/*
 * Holds one labelled value used in detail rows, totals, summary and the total pay amount; only
 * value is non-null.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptKeyValue(
    @field:b_2("title") val title: String?,
    @field:b_2("value") val value: String,
    @field:b_2("status") val status: String?,
    @field:b_2("type") val type: String?
) {
    /**
     * Plain string constants grouped by kind: row amounts like cost and sum, their total_
     * counterparts, and penalty, paid, status, month and pay amount codes.
     */
    object Type {
        const val utilitiesName = "utilities_name"
        const val totalValue = "total_value"
        const val dateToPay = "date_to_pay"

        const val cost = "cost"
        const val accruals = "accruals"
        const val privilege = "privilege"
        const val recalc = "recalc"
        const val sum = "sum"

        const val totalPrivilege = "total_privilege"
        const val totalRecalc = "total_recalc"
        const val totalSum = "total_sum"

        const val penalty = "penalty"
        const val paid = "paid"

        const val payStatus = "pay_status"
        const val month = "month"

        const val valueType = "value"

        const val payAmount = "pay_amount"
    }
}
