package app.selratra.ru.selratra.domain.models.marketplace.services

/**
 * The whole marketplace as loaded from the server: its main categories and the order form.
 */
data class Marketplace(
    val mainCategories: List<MainCategory>,
    val form: Form
)
