package app.selratra.ru.selratra.domain.models.request.create_edit

import com.google.gson.annotations.SerializedName

/**
 * The empty upload slot of a request form ("file" item without a value): its caption, the
 * accepted names and MIME types, and where uploads go.
 */
data class FileForm(
    @SerializedName("placeholder") val placeholder: String,
    @SerializedName("file_params") val fileParams: FileParams
) {
    data class FileParams(
        @SerializedName("names") val names: String,
        @SerializedName("mime_types") val mimeTypes: String,
        @SerializedName("storage_url") val storageUrl: String
    )
}
