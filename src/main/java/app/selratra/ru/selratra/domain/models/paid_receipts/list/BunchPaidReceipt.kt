/*
 * Gson wrapper for a receipt list; items is null when absent.
 */
package app.selratra.ru.selratra.domain.models.paid_receipts.list

import com.google.gson.annotations.SerializedName as ActionHandler

data class BunchPaidReceipt(
    @ActionHandler("items") val items: List<PaidReceipt>?,
)
