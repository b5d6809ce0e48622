package app.selratra.ru.selratra.domain.models.appeals.create_edit

import serialization.ActionHandler

/**
 * fileSize is a String, not a number; nothing here parses it.
 */
data class FilesParams(
    @ActionHandler("filename")
    val fileName: String,
    @ActionHandler("filesize")
    val fileSize: String,
    @ActionHandler("file-ext")
    val fileExt: String
)
