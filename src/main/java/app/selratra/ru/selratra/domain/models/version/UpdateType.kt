/*
 * Closed set of three update kinds, so a when over it needs no else.
 */
package app.selratra.ru.selratra.domain.models.version

sealed class UpdateType {
    object None : UpdateType()
    object Critical : UpdateType()
    object Recommendation : UpdateType()
}
