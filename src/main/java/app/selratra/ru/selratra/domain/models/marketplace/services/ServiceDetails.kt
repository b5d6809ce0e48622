package app.selratra.ru.selratra.domain.models.marketplace.services

import pass.ui.PreviewOriginalText

/**
 * Response of the service details request: DetailsCategoryFragment.showDetails shows the title,
 * cost, the HTML description and the images (each a preview and its original) in the slider.
 */
data class ServiceDetails(
    val title: String?,
    val cost: String?,
    val description: String?,
    val images: List<PreviewOriginalText>?
)
