/*
 * Votes: a list by page and size; form, view and results requested by a JSON string; answers saved
 * with a VoteForm and VoteAnswer list; file download by URL; void setters for account and
 * organization ids.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.votes.VoteForm;

import io.reactivex.Single;

import java.util.List;

public interface VotesApi {
    Single downloadFile(String url);

    Single getVoteForm(String requestJson);

    Single getVoteList(int page, int size);

    Single getVoteResults(String requestJson);

    Single getVoteView(String requestJson);

    Single saveVoteAnswers(String requestJson, VoteForm form, List<app.selratra.ru.selratra.domain.models.votes.VoteAnswer> attachmentsDirs);

    void setAccountId(long id);

    void setOrgId(long id);
}
