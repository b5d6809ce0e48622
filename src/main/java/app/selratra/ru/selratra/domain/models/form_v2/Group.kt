package app.selratra.ru.selratra.domain.models.form_v2

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One group of a Form; visible is a var because the screen hides the "grp_top" and "grp_foot"
 * groups itself.
 */
data class Group(
    @JsonName("name") val name: String,
    @JsonName("destName") val destName: String?,
    @JsonName("visible") var visible: Boolean,
    @JsonName("fields") val fields: List<Field>,
    @JsonName("buttons") val buttons: List<Button>
)
