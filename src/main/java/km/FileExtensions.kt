package km

/** The file extensions (lower case, without the dot) that FileIconView groups by document kind for its colour and icon. */
object FileExtensions {
    val doc = listOf("doc", "docx", "odt", "rtf", "txt")
    val xls = listOf("xls", "xlsx", "ods", "csv")
    val pic = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "svg")
    val video = listOf("mp4", "mov", "avi", "mkv", "3gp", "webm")
    val pdf = listOf("pdf")
    val archive = listOf("zip", "rar", "7z", "tar", "gz")
}
