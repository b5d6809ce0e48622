/*
 * Gson model of a stored file whose JSON keys are capitalised (ID, MimeType, Filename), unlike the
 * lower-case keys of the document models; size is a Long.
 */
package app.selratra.ru.selratra.domain.models.file

import com.google.gson.annotations.SerializedName as b_2

data class File(
    @field:b_2("ID")
    val id: Long,
    @field:b_2("MimeType")
    val mimeType: String,
    @field:b_2("Filename")
    val fileName: String,
    @field:b_2("Title")
    val title: String,
    @field:b_2("Description")
    val description: String,
    @field:b_2("Size")
    val size: Long
)
