package app.selratra.ru.selratra.domain.models.pass

/**
 * One pass of the pass list, built from its key/value entries; type is the pass kind
 * ("transport", "group", "material" or a person pass).
 */
data class PassItemValue(
    val id: String,
    val title: String,
    val description: String,
    val description2: String,
    val description2Value: String,
    val status: Status,
    val hasCamera: Boolean,
    val type: String
) {
    /**
     * Status() is the empty status used when an entry has no options.
     */
    data class Status(
        val code: String = "",
        val value: String = ""
    )
}
