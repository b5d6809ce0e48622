package app.selratra.ru.selratra.domain.models.marketplace.services

/**
 * A top-level marketplace category with its sub-categories; textAreaPlaceHolder may be null.
 */
data class MainCategory(
    val title: String,
    val textAreaPlaceHolder: String?,
    val type: String,
    val categories: List<Category>,
    val subCategoryKey: String
)
