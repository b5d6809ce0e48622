/*
 * Gson model of a form button with six non-null string fields; Serializable lets an instance go
 * through Java object serialization.
 */
package app.selratra.ru.selratra.domain.models.form

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class Button(
    @field:b_2("action")
    val action: String,
    @field:b_2("method")
    val method: String,
    @field:b_2("type")
    val type: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("text")
    val text: String,
    @field:b_2("label")
    val label: String
) : Serializable
