/*
 * A value and text pair, used as the element type of Select.options.
 */
package app.selratra.ru.selratra.domain.models.form

import com.google.gson.annotations.SerializedName as b_2

data class Option(
    @field:b_2("value")
    val value: String,
    @field:b_2("text")
    val text: String
)
