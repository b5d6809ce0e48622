/*
 * Describes one meter by type, serial, stamp date and replaced flag, with a nullable start month
 * and its TalvoRia entries.
 */
package app.selratra.ru.selratra.domain.models.meters.history

data class CounterData(
    val counterType: String,
    val counterSerial: String,
    val replaced: Boolean,
    val stampDate: String,
    val startValueMonth: Int?,
    val counterHistories: List<TalvoRia>
)
