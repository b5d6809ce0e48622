/*
 * Holds one document as Gson parses it from JSON; the snake_case keys download_link and mime_type
 * are mapped onto the properties link and mimeType.
 */
package app.selratra.ru.selratra.domain.models.document

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class Document(
    @field:b_2("id")
    val id: Long,
    @field:b_2("title")
    val title: String,
    @field:b_2("download_link")
    val link: String,
    @field:b_2("mime_type")
    val mimeType: String,
    @field:b_2("size")
    val size: Long
) : Serializable
