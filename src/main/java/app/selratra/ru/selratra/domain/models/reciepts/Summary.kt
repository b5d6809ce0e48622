/*
 * Gson-mapped receipt summary: a nullable Payments object plus its own list of cells.
 */
package app.selratra.ru.selratra.domain.models.reciepts

import app.selratra.ru.selratra.domain.models.payments.Payments
import com.google.gson.annotations.SerializedName as b_2

data class Summary(
    @b_2("payment")
    val payment: Payments?,
    @b_2("cells")
    val cells: List<Cell>
)
