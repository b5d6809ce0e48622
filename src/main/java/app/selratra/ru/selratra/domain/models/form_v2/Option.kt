package app.selratra.ru.selratra.domain.models.form_v2

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * One choice of a select, radio, checkbox or range field; Serializable because screens pass it in
 * argument bundles.
 */
data class Option(
    @JsonName("label") val label: Label,
    @JsonName("value") val value: String,
    @JsonName("checked") var isChecked: Boolean
) : Serializable {

    /**
     * The option's caption, and the field (such as a text area) that belongs to the option.
     */
    data class Label(
        @JsonName("text") val text: String,
        @JsonName("field") val field: Field
    ) : Serializable
}
