package app.selratra.ru.selratra.domain.models.paid_receipts.details

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * One accrual row of a paid receipt: service title, line sum, unit cost, count and unit.
 */
data class Item(
    @ActionHandler("title") val title: String,
    @ActionHandler("sum") val sum: Double,
    @ActionHandler("cost") val cost: Double,
    @ActionHandler("count") val count: Int,
    @ActionHandler("unit") val unit: String
)
