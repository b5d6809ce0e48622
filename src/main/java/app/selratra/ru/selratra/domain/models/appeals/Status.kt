package app.selratra.ru.selratra.domain.models.appeals

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * Status of an appeal as the server sends it in the list and on the details screen.
 */
data class Status(
    @ActionHandler("title")
    val title: String,
    @ActionHandler("label")
    val label: String,
    @ActionHandler("color")
    val color: String
)
