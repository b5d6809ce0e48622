package app.selratra.ru.selratra.domain.models.appeals

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * The "add appeal" button of the appeals list: its caption and the action path it opens.
 */
data class Button(
    @ActionHandler("text")
    val text: String,
    @ActionHandler("action")
    val action: String
)
