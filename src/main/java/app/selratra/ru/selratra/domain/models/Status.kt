/*
 * Maps integer result codes to statuses. parse returns the entry whose code matches, and any other
 * value, such as parse(7), becomes UNKNOWN.
 */
package app.selratra.ru.selratra.domain.models

enum class Status(val code: Int) {
    UNKNOWN(-1),
    SUCCESS(0),
    WARNING(1),
    ERROR(2);

    val isError get() = this == ERROR
    val isSuccess get() = this == SUCCESS
    val isWarning get() = this == WARNING
    val isUnknown get() = this == UNKNOWN

    companion object {
        fun parse(code: Int) = when(code) {
            SUCCESS.code -> SUCCESS
            WARNING.code -> WARNING
            ERROR.code -> ERROR
            else -> UNKNOWN
        }
    }
}
