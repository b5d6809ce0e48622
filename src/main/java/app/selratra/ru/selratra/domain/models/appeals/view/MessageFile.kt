/*
 * Describes a file attached to a message, with Gson reading the src key into url.
 */
package app.selratra.ru.selratra.domain.models.appeals.view

import com.google.gson.annotations.SerializedName as ActionHandler

data class MessageFile (
    @ActionHandler("id")
    val id: Long,
    @ActionHandler("title")
    val title: String,
    @ActionHandler("size")
    val size: String,
    @ActionHandler("extension")
    val extension: String,
    @ActionHandler("src")
    val url: String
)
