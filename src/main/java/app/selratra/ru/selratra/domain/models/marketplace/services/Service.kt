package app.selratra.ru.selratra.domain.models.marketplace.services

/**
 * One orderable service of a Category; selected is a var the repository refreshes from the stored
 * selection.
 */
data class Service(
    val id: Long,
    val title: String,
    val unit: String,
    val cost: String,
    var selected: Boolean,
    val detailsUrl: String?
)
