package app.selratra.ru.selratra.domain.models.form

import com.google.gson.annotations.SerializedName as b_2

/**
 * A multi-line text field of a server form; unlike Text, header may be null.
 */
data class TextArea(
    @field:b_2("rows")
    val rows: Int,
    @field:b_2("type")
    val type: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("value")
    var value: String?,
    @field:b_2("placeholder")
    val placeholder: String,
    @field:b_2("header")
    val header: String?,
    @field:b_2("label")
    val label: String
)
