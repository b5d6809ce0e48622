package app.selratra.ru.selratra.domain.models.pass

/**
 * One key/label/value entry of a pass, visitor or pass form; value is a var the screens fill in.
 * Entries from lists carry only key, label, value and option.
 */
data class PassKeyValue(
    val key: String,
    val label: String,
    var value: String,
    val option: Option?,
    val required: Boolean = false,
    val disabled: Boolean = false,
    val placeholder: String? = null,
    val subText: String? = null,
    val type: String = ""
) {
    /** What the visitor screen does with this entry (set the date, open a chosen person); kept out of equals. */
    var action: PassVisitorKeyValue.Action? = null

    /**
     * The status code and pass type attached to a list entry.
     */
    data class Option(
        val status: String?,
        val type: String?
    )
}
