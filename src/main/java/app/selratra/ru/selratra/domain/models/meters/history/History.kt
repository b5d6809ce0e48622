/*
 * Bundles the year labels, per-year Counter groups and a nullable Message taken from the payments
 * models.
 */
package app.selratra.ru.selratra.domain.models.meters.history

import app.selratra.ru.selratra.domain.models.payments.Message as TypeMessage

data class History(
    val years: List<String>,
    val counters: List<Counter>,
    val message: TypeMessage?
)
