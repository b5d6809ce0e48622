package app.selratra.ru.selratra.domain.models.appeals

import app.selratra.ru.selratra.domain.models.appeals.list.Appeal

/**
 * The appeals list screen: the appeals and the optional "add appeal" button.
 */
data class ScreenAppeals(
    val appeals: List<Appeal>,
    val addButton: Button?
)
