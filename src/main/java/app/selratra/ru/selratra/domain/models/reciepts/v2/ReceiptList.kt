package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

/**
 * The receipts of one year: the summary card, the receipts, the years to choose from and the
 * message shown when there are none.
 */
data class ReceiptList(
    @field:b_2("info") val info: ReceiptInfo,
    @field:b_2("receipts") val receipts: List<ReceiptSummary>?,
    @field:b_2("years") val years: List<ReceiptKeyValue>?,
    @field:b_2("empty_message") val emptyMessage: ReceiptEmptyMessage?
)
