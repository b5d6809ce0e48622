/*
 * Groups a vote's per-question results under its id and theme.
 */
package app.selratra.ru.selratra.domain.models.votes

data class VoteResult (
    val voteId: String,
    val questions: List<VoteQuestionResultItem>,
    val theme: String
)
