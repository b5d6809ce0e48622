package app.selratra.ru.selratra.domain.models.request.create_edit

/**
 * A file already attached to a request form ("file" item with a value); its mapper is not written
 * yet, so it holds no fields.
 */
class FilesForm(@com.google.gson.annotations.SerializedName("params") val params: app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesParams)
