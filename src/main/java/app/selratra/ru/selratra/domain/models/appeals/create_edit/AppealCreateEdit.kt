package app.selratra.ru.selratra.domain.models.appeals.create_edit

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * Body of the create and update appeal requests: the form's values under "Appeals", the way the
 * appeal's message form sends its own under "AppealsMessages"; files are the ids of the attached
 * files, those already on the appeal and the ones just uploaded.
 */
data class AppealCreateEdit(
    @ActionHandler("Appeals")
    val appeal: Fields
) {
    data class Fields(
        @ActionHandler("departments_id")
        val departmentId: String,
        @ActionHandler("appeals_types_id")
        val appealTypeId: String,
        @ActionHandler("theme")
        val theme: String,
        @ActionHandler("content")
        val content: String,
        @ActionHandler("files")
        val files: List<Long>
    )
}
