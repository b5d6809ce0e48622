package app.selratra.ru.selratra.domain.models.votes

import json.JsonName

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
