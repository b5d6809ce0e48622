/*
 * Holds the payment data a ReceiptAction may carry. Gson reads organization_id into orgId, and
 * pay_amount, kept as a string, into paymentAmount.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptData(
    @field:b_2("type") val type: String,
    @field:b_2("organization_id") val orgId: String,
    @field:b_2("account_id") val accountId: String,
    @field:b_2("period") val period: String,
    @field:b_2("pay_amount") val paymentAmount: String
)
