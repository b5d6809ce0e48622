package app.api;

import app.selratra.ru.selratra.domain.models.votes.VoteForm;

import hg.j_2;

import java.util.List;

/**
 * Form, view and results requests take a prebuilt JSON string, and saving answers also takes
 * attachment directories.
 */
public interface VotesApi {
    j_2 downloadFile(String url);

    j_2 getVoteForm(String requestJson);

    j_2 getVoteList(int page, int size);

    j_2 getVoteResults(String requestJson);

    j_2 getVoteView(String requestJson);

    j_2 saveVoteAnswers(String requestJson, VoteForm form, List attachmentsDirs);

    void setAccountId(long id);

    void setOrgId(long id);
}
