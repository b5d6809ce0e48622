package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

/**
 * One receipt of a ReceiptList: its title, status, key/value rows, alerts, actions and the summary
 * rows of its details.
 */
data class ReceiptSummary(
    @field:b_2("title") val title: String?,
    @field:b_2("status") val status: ReceiptKeyValue?,
    @field:b_2("dictionary") val dictionary: List<ReceiptKeyValue>,
    @field:b_2("alerts") val alerts: List<ReceiptAlert>,
    @field:b_2("actions") val actions: List<ReceiptAction>,
    @field:b_2("summary") val summary: List<ReceiptKeyValue>
)
