/*
 * Four Gson-mapped ids, sent as the optional formRequest when vote answers are saved.
 */
package app.selratra.ru.selratra.domain.models.votes

import com.google.gson.annotations.SerializedName as JsonName

data class VoteForm(
    @JsonName("lkUserId")
    val lkUserId: Long,
    @JsonName("OrgId")
    val orgId: Long,
    @JsonName("AccountId")
    val accountId: Long,
    @JsonName("VoteId")
    val voteId: Int,
)
