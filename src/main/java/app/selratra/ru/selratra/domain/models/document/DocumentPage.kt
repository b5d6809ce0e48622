/*
 * Wraps one page of Document items and the page count; either one is null when its JSON key is
 * absent.
 */
package app.selratra.ru.selratra.domain.models.document

import com.google.gson.annotations.SerializedName as b_2

data class DocumentPage(
    @field:b_2("documents")
    val items: List<Document>?,
    @field:b_2("total_pages")
    val totalPages: Int?
)
