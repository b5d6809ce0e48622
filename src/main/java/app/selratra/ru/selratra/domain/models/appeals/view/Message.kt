/*
 * One message in an appeal thread, with its author, date, time and attached files.
 */
package app.selratra.ru.selratra.domain.models.appeals.view

data class Message (
    val id: Long,
    val author: String,
    val authorType: String,
    val message: String,
    val date: String,
    val time: String,
    val files: List<MessageFile>
)
