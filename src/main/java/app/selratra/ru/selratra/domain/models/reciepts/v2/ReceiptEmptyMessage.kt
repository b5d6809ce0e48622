/*
 * Holds nullable title, description and type strings; Gson fills description from the JSON key
 * subtitle.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptEmptyMessage(
    @field:b_2("title") val title: String?,
    @field:b_2("subtitle") val description: String?,
    @field:b_2("type") val type: String?

)
