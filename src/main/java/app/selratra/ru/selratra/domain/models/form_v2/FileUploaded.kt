package app.selratra.ru.selratra.domain.models.form_v2

import java.io.Serializable

/**
 * A file already attached to a files field of a Form, built from the field's subfields.
 */
data class FileUploaded(
    val id: Long,
    val mimeType: String,
    val filename: String,
    val title: String,
    val description: String,
    val clientId: String?,
    val size: Long
) : Serializable {
    /**
     * Size as shown to the user, such as "120KB"; null when the subtext gave none.
     */
    var sizeFormatted: String? = null
}
