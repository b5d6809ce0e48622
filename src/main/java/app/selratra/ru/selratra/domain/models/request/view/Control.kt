package app.selratra.ru.selratra.domain.models.request.view

/**
 * The optional control block of request details (Gson model): when the request was executed, the
 * rating it got and the comment left with it.
 */
data class Control(
    val executed: String,
    val rating: Int,
    val comment: String?
)
