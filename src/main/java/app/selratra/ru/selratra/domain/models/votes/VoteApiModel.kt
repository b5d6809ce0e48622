/*
 * Gson-mapped data shapes for vote views, lists, form saves and results, nested under one holder
 * class. Each property reads the JSON key named in its annotation, so changing a key string breaks
 * the mapping, while renaming a property does not.
 */
package app.selratra.ru.selratra.domain.models.votes

import app.selratra.ru.selratra.domain.models.form_v2.Button
import app.selratra.ru.selratra.domain.models.form_v2.Form
import app.selratra.ru.selratra.domain.models.form_v2.FormError
import com.google.gson.annotations.SerializedName as JsonName

class VoteApiModel {
    data class VoteViewResponse(
        @JsonName("votes") val votes: VoteItem,
        @JsonName("buttons") val buttons: List<Button>,
    )

    /**
     * Pairs the optional form identity with the answers sent when a vote form is saved.
     */
    data class VoteFormSaveRequest(
        @JsonName("formRequest") val formRequest: VoteForm?,
        @JsonName("data") val data: List<VoteAnswer>,
    )

    data class VoteFormResponse(
        @JsonName("form") val form: Form?,
        @JsonName("errors") val errors: FormError?,
        @JsonName("finishText") val finishText: String?,
    )

    /**
     * The page data is read from the capitalised key "Pages", unlike the other keys here.
     */
    data class VoteListResponse(
        @JsonName("votes") val votes: List<VoteItem>,
        @JsonName("Pages") val pages: PageApiModel,
    )

    data class VoteResultResponse(@JsonName("voteId") val voteId: String, @JsonName("questions") val questions: List<VoteQuestionResultItem>, @JsonName("theme") val theme: String)
}
