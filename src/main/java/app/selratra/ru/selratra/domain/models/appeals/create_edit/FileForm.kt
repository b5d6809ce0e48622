package app.selratra.ru.selratra.domain.models.appeals.create_edit

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * The empty upload slot of an appeal form ("file" item without a value) and the file names and
 * MIME types it accepts.
 */
data class FileForm(
    @ActionHandler("params")
    val params: Params
) {
    data class Params(
        @ActionHandler("names")
        val names: String,
        @ActionHandler("mime_types")
        val mimeTypes: String,
        @ActionHandler("storage_url")
        val storageUrl: String? = null
    )
}
