/*
 * Holds one receipt action read from JSON by Gson. The two checks compare actionInfo with the Info
 * constants, so callers don't repeat the raw strings.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptAction(
    @field:b_2("title") val title: String,
    @field:b_2("disabled") val disables: Boolean,
    @field:b_2("action_info") val actionInfo: String,
    @field:b_2("url") val url: String,
    @field:b_2("data") val data: ReceiptData?
) {

    fun isPaymentPayForm() : Boolean =
        actionInfo == Info.paymentsPayForm

    fun isReceiptDownload() : Boolean =
        actionInfo == Info.receiptDownload

    object Info {
        const val paymentsPayForm = "payments.pay_form"
        const val receiptDownload = "receipts.download"

        /**
         * Holds only paymentsPayForm, so receiptDownload actions fall outside this set.
         */
        val typesForReceiptCard: Set<String> = setOf(paymentsPayForm)
    }
}
