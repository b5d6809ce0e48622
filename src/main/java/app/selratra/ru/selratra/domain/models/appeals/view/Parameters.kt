/*
 * Holds a title, optional pairs of strings and an optional message form.
 */
package app.selratra.ru.selratra.domain.models.appeals.view

import kotlin.Pair as TabItem

data class Parameters(
    val title: String,
    val buttons: List<TabItem<String, String>>?,
    val addMessageForm: AddMessageForm?
)
