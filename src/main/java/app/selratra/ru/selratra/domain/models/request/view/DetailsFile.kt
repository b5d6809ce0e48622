package app.selratra.ru.selratra.domain.models.request.view

/**
 * One file attached to a request (Gson model): id, title, size text, extension and download url.
 */
data class DetailsFile(
    val id: Long,
    val title: String,
    val size: String,
    val ext: String,
    val url: String
)
