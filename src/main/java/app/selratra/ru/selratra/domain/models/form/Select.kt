/*
 * Gson model of a selection field whose choices are Option entries; options may be null, and value
 * is a nullable var that can change after parsing.
 */
package app.selratra.ru.selratra.domain.models.form

import com.google.gson.annotations.SerializedName as b_2

data class Select(
    @field:b_2("type")
    val type: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("header")
    val header: String,
    @field:b_2("value")
    var value: String?,
    @field:b_2("options")
    val options: List<Option>?,
    @field:b_2("label")
    val label: String
)
