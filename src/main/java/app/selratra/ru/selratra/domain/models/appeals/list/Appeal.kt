/*
 * Describes one appeal as an entry in a list, read by Gson from JSON under the key named in each
 * annotation.
 */
package app.selratra.ru.selratra.domain.models.appeals.list

import app.selratra.ru.selratra.domain.models.appeals.Status
import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * The buttons field alone is nullable, so callers must handle a missing button list, and created
 * stays an unparsed string.
 */
data class Appeal(
    @ActionHandler("id")
    val id: Long,
    @ActionHandler("number")
    val number: Long,
    @ActionHandler("created")
    val created: String,
    @ActionHandler("author")
    val author: String,
    @ActionHandler("author_type")
    val authorType: String,
    @ActionHandler("theme")
    val theme: String,
    @ActionHandler("status")
    val status: Status,
    @ActionHandler("buttons")
    val buttons: List<String>?,
    @ActionHandler("is_read")
    val isRead: Boolean
)
