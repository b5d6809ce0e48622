/*
 * Carries a file's name, size and extension, which Gson maps to the JSON keys filename, filesize
 * and file-ext.
 */
package app.selratra.ru.selratra.domain.models.appeals.create_edit

import com.google.gson.annotations.SerializedName as ActionHandler

data class FilesParams(
    @ActionHandler("filename")
    val fileName: String,
    @ActionHandler("filesize")
    val fileSize: String,
    @ActionHandler("file-ext")
    val fileExt: String
)
