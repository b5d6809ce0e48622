package app.selratra.ru.selratra.domain.models.form_v2

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * A button of a Form group or field; form actions show and hide it through visible.
 */
data class Button(
    @JsonName("label") val label: String,
    @JsonName("destName") val destName: String?,
    @JsonName("visible") var visible: Boolean,
    @JsonName("action") val action: Action
) : Serializable
