package app.selratra.ru.selratra.domain.models.appeals.create_edit

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * A file already attached to an appeal form ("file" item with a value), described by FilesParams.
 */
data class FilesForm(
    @ActionHandler("params")
    val params: FilesParams
)
