package app.selratra.ru.selratra.domain.models.pass

/**
 * Класс, который содержит данные из информации о госте на основе формы.
 *
 * Входные поля:
 * [id] firstname middlename lastname
 */
data class Person(
  val id: String,
  val first: String,
  val second: String,
  val last: String
) {
  // Собираем фио гостя по определенному шаблону
  fun getFio(): String {
    // Order is last, first, then middle: last "Doe", first "Jan", empty middle gives "Doe Jan".
    val result = StringBuilder(last.trim())
    result.append(" ")
    result.append(first.trim())
    if (second.isNotEmpty()) {
      result.append(" ")
      result.append(second.trim())
    }
    return result.toString()
  }
}
