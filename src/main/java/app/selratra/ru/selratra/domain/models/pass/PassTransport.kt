/*
 * Holds one transport choice: a form key and label, plus the vehicle's id, plate and brand.
 */
package app.selratra.ru.selratra.domain.models.pass

data class PassTransport(
    val key: String,
    val label: String,
    val value: Value,
) {
    data class Value(
        val id: String,
        val plateNumber: String,
        val brand: String,
    )
}
