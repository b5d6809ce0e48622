/*
 * Holds one field name and string pair, mapped from JSON by Gson.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("field")
    val field: String,
    @SerializedName("string")
    val string: String
)
