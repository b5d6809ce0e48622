package app.selratra.ru.selratra.domain.models.request.view

/**
 * One file attached to a request; its mapper is not written yet, so it holds no fields.
 */
class DetailsFile
