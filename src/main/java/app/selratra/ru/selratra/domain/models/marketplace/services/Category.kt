/*
 * Titled group of Service entries tagged with an integer level.
 */
package app.selratra.ru.selratra.domain.models.marketplace.services

data class Category(
    val title: String,
    val level: Int,
    val services: List<Service>)
