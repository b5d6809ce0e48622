/*
 * Holds a catalog title and ID, a value with a nullable flow, period and fix-date strings, a month
 * number and a reset flag.
 */
package app.selratra.ru.selratra.domain.models.meters.history

data class TalvoRia(
    val systemCatalogBetTitle: String,
    val systemCatalogBetID: Int,
    val value: Double,
    val flow: Double?,
    val period: String,
    val fixDate: String,
    val monthNumber: Int,
    val isReset: Boolean
)
