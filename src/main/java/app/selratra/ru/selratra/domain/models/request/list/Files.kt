package app.selratra.ru.selratra.domain.models.request.list

import app.selratra.ru.selratra.domain.models.request.view.DetailsFile

/**
 * The files attached to a request, from the "data" array of its "files" object.
 */
data class Files(
    val data: List<DetailsFile>
)
