/*
 * Holds one year label together with the list of CounterData entries grouped under it.
 */
package app.selratra.ru.selratra.domain.models.meters.history

data class Counter(
   val year: String,
   val counterDataSet: List<CounterData>
)
