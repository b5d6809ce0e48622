package app.selratra.ru.selratra.domain.models.form_v2

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * One field of a Form group; Serializable because screens pass it in argument bundles. The body
 * properties are screen state that copy() does not carry.
 */
data class Field(
    @JsonName("name") val name: String,
    @JsonName("type") val type: String,
    @JsonName("label") val label: String,
    @JsonName("value") var value: String,
    @JsonName("values") val values: MutableList<String>,
    @JsonName("answers") val answers: String,
    @JsonName("options") val options: List<Option>?,
    @JsonName("placeholder") val placeholder: String?,
    @JsonName("src") val src: String,
    @JsonName("lock") val lock: Boolean,
    @JsonName("required") val required: Boolean?,
    @JsonName("visible") var visible: Boolean,
    /** Whether the field's group is shown; set by the screen, not sent by the server. */
    var parentVisible: Boolean,
    @JsonName("destName") val destName: String?,
    @JsonName("subfields") val subfields: List<Field>?,
    @JsonName("button") val button: Button?,
    @JsonName("text") val text: String?,
    @JsonName("subtext") val subtext: String?,
    @JsonName("actions") val actions: List<Action>
) : Serializable {

    var uploadedFiles: MutableList<FileUploaded> = arrayListOf()
    var parentDestName: String? = null
    var errorMessage: String? = null

    /**
     * type parsed into a Type; null for a type string the app does not know.
     */
    val typeValue: Type?
        get() = Type.parse(type)

    /**
     * value is the view type a field adapter uses for the field.
     */
    enum class Type(val code: String, val value: Int) {
        SELECT("select", 1),
        MULTI("multi", 2),
        CHECKBOX("checkbox", 3),
        RADIO("radio", 4),
        TEXT("text", 5),
        TEXTAREA("textarea", 6),
        FILE("file", 7),
        FILES("files", 8),
        HIDDEN("hidden", 9),
        DATE("date", 10),
        MULTI_CHECK("multi_check", 11),
        RADIO_IMAGE("radio_image", 12),
        RANGE("range", 13),
        MULTI_CHECK_IMAGE("multi_check_image", 14),
        GROUP("group", 15),
        IMAGE("image", 16);

        fun isFiles(): Boolean = this == FILES

        fun isTextArea(): Boolean = this == TEXTAREA

        fun isDate(): Boolean = this == DATE

        fun isImage(): Boolean = this == IMAGE

        companion object {
            fun parse(code: String?): Type? = values().firstOrNull { it.code == code }
        }
    }
}
