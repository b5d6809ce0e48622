package app.selratra.ru.selratra.domain.models.request.view

/**
 * The answer block of request details (Gson model): its title and text, shown as one key-value row.
 */
data class Answer(
    val title: String?,
    val text: String?
)
