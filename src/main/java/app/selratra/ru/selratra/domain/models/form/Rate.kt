/*
 * Gson model of a rating field; value is a nullable var, so it is null when the JSON omits it and
 * can be reassigned.
 */
package app.selratra.ru.selratra.domain.models.form

import com.google.gson.annotations.SerializedName as b_2

data class Rate(
    @field:b_2("type")
    val type: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("header")
    val header: String,
    @field:b_2("value")
    var value: Int?,
    @field:b_2("label")
    val label: String
)
