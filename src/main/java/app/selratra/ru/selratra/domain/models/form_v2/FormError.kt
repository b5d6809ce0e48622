package app.selratra.ru.selratra.domain.models.form_v2

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Errors the server returns for a submitted Form: an overall result text and one error per field
 * name.
 */
data class FormError(
    @JsonName("result") val result: String?,
    @JsonName("errors") val errors: List<Error>
) {
    data class Error(
        @JsonName("name") val name: String,
        @JsonName("message") val message: String?
    )
}
