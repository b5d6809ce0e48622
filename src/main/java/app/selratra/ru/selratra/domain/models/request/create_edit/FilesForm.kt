package app.selratra.ru.selratra.domain.models.request.create_edit

/**
 * A file already attached to a request form ("file" item with a value); its mapper is not written
 * yet, so it holds no fields.
 */
class FilesForm
