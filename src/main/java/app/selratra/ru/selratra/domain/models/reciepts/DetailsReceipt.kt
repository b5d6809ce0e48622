/*
 * Gson-mapped receipt details that combine a summary block with the accruals table.
 */
package app.selratra.ru.selratra.domain.models.reciepts

import com.google.gson.annotations.SerializedName as b_2

data class DetailsReceipt(
    @b_2("summary")
    val summary: Summary,
    @b_2("accruals")
    val accruals: Accruals
)
