/*
 * Implements VotesApi on top of SelratraApi, returning RxJava Singles. Each vote call passes the
 * SelratraApi result to d_2 along with the value 1 and a lambda that picks fields from the
 * response to build the domain type. orgId and accountId are mutable state set through setOrgId
 * and setAccountId. Within this class, only downloadFile reads them, so they should be set before
 * a download.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.votes.VoteAnswer
import app.selratra.ru.selratra.domain.models.votes.VoteApiModel
import app.selratra.ru.selratra.domain.models.votes.VoteForm
import app.selratra.ru.selratra.domain.models.votes.VoteItem
import app.selratra.ru.selratra.domain.models.votes.VoteResult
import app.selratra.ru.selratra.domain.models.votes.VoteView
import okhttp3.ResponseBody as p0_2
import io.reactivex.Single as j_2
import tg.MappedObservable as d_2
import app.api.VotesApi
import app.selratra.ru.selratra.domain.models.form_v2.Form
import app.selratra.ru.selratra.domain.models.form_v2.FormError

class VoteRepositoryImpl(private val selratraApi: SelratraApi) : VotesApi {

    /**
     * Both ids start at -1, so a downloadFile call made before the setters sends -1 for that id.
     */
    private var orgId: Long = -1
    private var accountId: Long = -1

    fun getOrgId(): Long = orgId

    fun getAccountId(): Long = accountId

    override fun setOrgId(orgId: Long) {
        this.orgId = orgId
    }

    override fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    override fun getVoteList(offset: Int, limit: Int): j_2<List<VoteItem>> {
        return d_2(selratraApi.getVoteList(offset, limit), {
                it.votes
        }, 1)
    }

    override fun getVoteView(id: String): j_2<VoteView> {
        return d_2(selratraApi.getVoteView(id), {
                // Only votes and buttons are kept from the response, and any other fields are
                // dropped.
                VoteView(it.votes, it.buttons)
        }, 1)
    }

    override fun getVoteResults(url: String): j_2<VoteResult> {
        return d_2(selratraApi.getVoteResults(url),
                { VoteResult(it.voteId, it.questions, it.theme) }, 1)
    }

    /**
     * Both the form and the error are nullable, so callers must check each side of the pair.
     */
    override fun getVoteForm(url: String): j_2<Pair<Form?, FormError?>> {
        return d_2(selratraApi.getVoteForm(url),
                { Pair(it.form, it.errors) }, 1)
    }

    override fun saveVoteAnswers(
            url: String,
            voteForm: VoteForm?,
            answers: List<VoteAnswer>
    ): j_2<Pair<Pair<Form?, String?>, FormError?>> {
        // The request wraps the possibly null voteForm with the answers. The result nests form and
        // finishText in an inner pair, with errors as the outer second element.
        return d_2(selratraApi.saveVoteAnswers(url, VoteApiModel.VoteFormSaveRequest(voteForm, answers)),
                { Pair(Pair(it.form, it.finishText), it.errors) }, 1)
    }

    /**
     * The only method here that returns the selratraApi result as is, without d_2.
     */
    override fun downloadFile(url: String): j_2<p0_2> {
        return selratraApi.downloadFile(getOrgId(), getAccountId(), url)
    }
}
