package app.selratra.ru.selratra.domain.models.request.create_edit

/**
 * A file item of a request form ("file" item with a value): the attached file's id as its value,
 * and its parameters, read the way the appeals form reads them.
 */
class FilesForm(
    @com.google.gson.annotations.SerializedName("value") val value: String,
    @com.google.gson.annotations.SerializedName("params") val params: app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesParams
)
