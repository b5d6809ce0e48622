/*
 * Gson-mapped cell holding required text and nullable detailText, both mutable after parsing.
 */
package app.selratra.ru.selratra.domain.models.house

import com.google.gson.annotations.SerializedName as ActionHandler

data class HouseCell(
    @ActionHandler("text")
    var text: String,
    @ActionHandler("detailText")
    var detailText: String?
)
