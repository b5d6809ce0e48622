/*
 * Pairs a vote item with its buttons, as one Serializable value.
 */
package app.selratra.ru.selratra.domain.models.votes

import app.selratra.ru.selratra.domain.models.form_v2.Button

import java.io.Serializable

data class VoteView(
    val voteItem: VoteItem,
    val buttons: List<Button>
) : Serializable
