package app.selratra.ru.selratra.domain.models.appeals.create_edit

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * A file already attached to an appeal form ("file" item with a value, the file's id), described
 * by FilesParams.
 */
data class FilesForm(
    @ActionHandler("value")
    val value: String?,
    @ActionHandler("params")
    val params: FilesParams
)
