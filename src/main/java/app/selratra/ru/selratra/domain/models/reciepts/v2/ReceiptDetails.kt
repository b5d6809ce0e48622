/*
 * Groups a receipt's optional info, its detail rows as a list of row lists, and optional totals.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptDetails(
    @field:b_2("info") val info: ReceiptInfo?,
    @field:b_2("details") val details: List<List<ReceiptKeyValue>>,
    @field:b_2("total") val total: List<ReceiptKeyValue>?
)
