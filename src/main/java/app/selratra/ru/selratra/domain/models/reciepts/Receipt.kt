/*
 * Gson-mapped receipt entry keyed by month number; only detailText is nullable, so it may be
 * absent.
 */
package app.selratra.ru.selratra.domain.models.reciepts

import com.google.gson.annotations.SerializedName as b_2

data class Receipt(
    @b_2("monthNumber")
    val monthNumber: Int,
    @b_2("text")
    val text: String,
    @b_2("detailText")
    val detailText: String?
)
