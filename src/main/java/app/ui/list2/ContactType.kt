package app.ui.list2

/** Kind of a contact row's value; phone, e-mail and site values are shown as links. */
enum class ContactType {
    TEXT,
    PHONE,
    EMAIL,
    SITE;

    companion object {
        /** The contact kind named by the server's type string (any case); TEXT when unknown or absent. */
        @JvmStatic
        fun fromType(type: String?): ContactType =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: TEXT
    }
}
