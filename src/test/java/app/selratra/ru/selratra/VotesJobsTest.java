/*
 * Robolectric tests that walk the votes screens by tapping visible texts, and check both what each
 * screen shows and the request lines the local API server records (method, path, status, and for a
 * POST its body). The helpers chain: voteList signs in and opens the list, open taps a text,
 * starts the screen that tap launched and waits for that screen's request, and answerForm goes
 * from list to view to form. Screen texts are read from every window root that belongs to the
 * activity, so dialogs count too. One test also posts straight to the server as a second client of
 * the same user.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import form.VoteFormFragment;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The votes jobs (list, view, answer, results), tapped through from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VotesJobsTest extends AppTestBase {

    @Test
    public void moreOpensTheVoteListOfTheOrganization() throws Exception {
        Activity list = voteList();
        // Each entry is method, path and status, so this checks that the list was fetched and
        // answered 200.
        assertTrue(requests.contains("GET /2.0/voting/list/1/25 200"));
        assertTrue(shown(list, "New"));
        assertTrue(shown(list, "Parking barrier"));
        assertTrue(shown(list, "Completed"));
        assertTrue(shown(list, "Period: 01.05.2025-31.12.2030"));
        // The seed holds a vote of another organization; its absence shows the list is limited to
        // the signed-in organization.
        assertFalse("another organization's vote", shown(list, "Roof repair"));
    }

    @Test
    public void aVoteShowsItsTextAndOpensItsFile() throws Exception {
        Activity view = open(voteList(), "Playground renovation", "GET /2.0/voting/view/12 200");
        assertTrue(shown(view, "The board proposes to renovate the yard playground this summer."));
        assertTrue(shown(view, "01.05.2025-31.12.2030"));
        assertTrue(shown(view, "Vote"));
        // The Results button only appears once the user has answered (see
        // resultsCountTheAnswerJustGiven).
        assertFalse("no results before answering", shown(view, "Results"));
        tap(view, "Renovation plan.txt");
        // Tapping the attachment downloads it first; the chooser is started only after this
        // request.
        settleUntil(() -> requests.contains("GET /2.0/voting/file/31 200"), 5000);
        Intent chooser = null;
        // Drains the intents started so far and skips any that are not a chooser; if none is
        // found, the loop below keeps settling 100 ms at a time for up to 5000 ms.
        for (Intent i; chooser == null && (i = nextStarted()) != null; ) if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser = i;
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; settle(100)) {
            for (Intent i; chooser == null && (i = nextStarted()) != null; ) if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser = i;
        }
        assertNotNull("the file opens in a chooser; requests " + requests, chooser);
        // The chooser wraps the real view intent, which carries the file's URI and flags.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = target.getData();
        // The file is handed out as a content URI of the app's own provider with a read grant, not
        // as a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(app().getPackageName() + ".provider", uri.getAuthority());
        assertTrue((target.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The download lands in the app's external Documents folder under the attachment's own
        // name, which is also the URI's last segment.
        java.io.File file = new java.io.File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "Renovation plan.txt");
        assertEquals(file.getName(), uri.getLastPathSegment());
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("Renovation plan: new swings"));
    }

    @Test
    public void answersAreSentThenTheListIsRefreshedAndTheRatePromptFollows() throws Exception {
        Activity list = voteList();
        Activity form = answerForm(list);
        tap(form, "Yes");
        tap(form, "Send");
        settleUntil(() -> shown(form, "Thank you, your answers are saved."), 5000);
        // Exact match on the logged body, so field order counts: Yes was sent as q1 = "1", the
        // unanswered q2 as "", and the account as 7.
        assertTrue(api.log.contains("POST /2.0/voting/save/12 200 {\"data\":[{\"name\":\"use_all_accounts\",\"value\":\"\"},"
                + "{\"name\":\"accounts\",\"value\":\"7\"},{\"name\":\"q1\",\"value\":\"1\"},{\"name\":\"q2\",\"value\":\"\"}]}"));
        assertTrue("rate prompt", shown(form, "Do you like the app?"));
        // the local broadcast marks the vote passed in the list
        assertTrue(shown(list, "Пройден"));
        // The New mark is replaced by the passed state without reloading the list.
        assertFalse(shown(list, "New"));
        tap(form, "Continue");
        // Continue closes the form, so the next steps must go back through the list.
        assertTrue(form.isFinishing());
    }

    @Test
    public void resultsCountTheAnswerJustGiven() throws Exception {
        Activity list = voteList();
        Activity form = answerForm(list);
        tap(form, "No");
        tap(form, "In June");
        tap(form, "Send");
        settleUntil(() -> shown(form, "Continue"), 5000);
        tap(form, "Continue");
        // Reopens the same view; open drops the earlier view-12 entry first, so this waits for a
        // fresh request.
        Activity view = open(list, "Playground renovation", "GET /2.0/voting/view/12 200");
        assertTrue(shown(view, "My answers"));
        // An answered vote shows My answers in place of Vote.
        assertFalse(shown(view, "Vote"));
        Activity results = open(view, "Results", "GET /2.0/voting/result/12 200");
        settleUntil(() -> shown(results, "Your answer"), 5000);
        // q1: the seeded neighbour and this user both said No; q2: one June, one July
        List<String> shown = texts(results);
        // Anchors on the first question, since the screen shows other texts above the results.
        int from = shown.indexOf("Question 1");
        // Per question: its number and text, then each option's percent followed by its label,
        // with Your answer after the chosen label; q1 is 0/2 Yes, 2/2 No, and q2 is 1 of 2 for
        // each month, hence 50%.
        assertEquals(List.of("Question 1", "Do you support the renovation?", "0%", "Yes", "100%", "No", "Your answer", "0%", "Abstain",
                "Question 2", "When should the works start?", "50%", "In June", "Your answer", "50%", "In July"), shown.subList(from, from + 16));
    }

    @Test
    public void aRequiredQuestionLeftUnansweredIsCaughtBeforeSending() throws Exception {
        Activity form = answerForm(voteList());
        tap(form, "In July");
        tap(form, "Send");
        // Only In July was chosen, so the required first question stays empty and the form refuses
        // to send.
        settleUntil(() -> shown(form, form.getString(R.string.error_vote_default_format_message)), 5000);
        // Any save request at all would fail the test, whatever its status.
        assertFalse("nothing sent: " + requests, requests.toString().contains("POST /2.0/voting/save"));
        VoteFormFragment fragment = fragment(form);
        // Field 0 is the unanswered first question and carries the wrong-format message; field 1
        // was answered and has none.
        assertEquals(form.getString(R.string.error_field_default_wrong_format), fragment.getPresenter().formUseCase.formViewModel.fields.get(0).getErrorMessage());
        assertEquals(null, fragment.getPresenter().formUseCase.formViewModel.fields.get(1).getErrorMessage());
    }

    @Test
    public void aSecondAnswerIsRefusedWithTheServersMessage() throws Exception {
        Activity form = answerForm(voteList());
        // meanwhile the same resident answers from another device
        JsonObject login = JsonParser.parseString(post("2.0/authentication", null, "{\"login\":\"" + LOGIN + "\",\"password\":\"" + PASSWORD + "\"}")).getAsJsonObject();
        // Its answer is saved first, so the app's own save below is the second one for this vote.
        post("2.0/voting/save/12", login.get("sessionID").getAsString(), "{\"data\":[{\"name\":\"accounts\",\"value\":\"7\"},{\"name\":\"q1\",\"value\":\"3\"}]}");
        tap(form, "Yes");
        tap(form, "Send");
        settleUntil(() -> shown(form, "You have already voted"), 5000);
        // The server refuses with 400, and the form shows the server's message instead of the
        // thank-you text.
        assertTrue(requests.contains("POST /2.0/voting/save/12 400"));
        assertFalse(shown(form, "Thank you, your answers are saved."));
    }

    /** Signs in and opens the votes from More, as a resident does; waits for the list to show. */
    private Activity voteList() throws Exception {
        return fromMore("Votes", "Playground renovation");
    }

    /** The vote form of the open vote, opened from its view with the Vote button. */
    private Activity answerForm(Activity list) throws Exception {
        Activity view = open(list, "Playground renovation", "GET /2.0/voting/view/12 200");
        Activity form = open(view, "Vote", "GET /2.0/voting/form/12 200");
        // The form counts as ready when both the Send button and the last option are drawn.
        settleUntil(() -> shown(form, "Send") && shown(form, "Abstain"), 5000);
        return form;
    }

    /** Taps text and returns the screen it opens, once the stand-in answered request and the screen settled. */
    private Activity open(Activity from, String text, String request) throws Exception {
        // Removes an earlier matching entry so the wait below passes only on a new request;
        // otherwise reopening a screen would pass at once.
        requests.remove(request);
        tap(from, text);
        // Waits up to 5000 ms for the tap to start a BaseActivity intent.
        Intent next = awaitStart(BaseActivity.class, 5000);
        assertNotNull(text + " opens a screen; requests " + requests, next);
        Activity a = start(next);
        // The screen fetches its data after it is created, so the request is awaited here.
        settleUntil(() -> requests.contains(request), 5000);
        // One more second lets the screen draw what the answer brought before the caller reads its
        // texts.
        settle(1000);
        return a;
    }

    private static VoteFormFragment fragment(Activity a) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof VoteFormFragment) return (VoteFormFragment) f;
        }
        // Fails the test with a clear message when the form fragment is not attached.
        throw new AssertionError("no vote form");
    }

    /** The texts shown on the activity's windows (its dialogs too), in order. */
    private static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        // WindowManagerGlobal's private mViews list holds every window root, dialogs included, not
        // only the activity's decor view.
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) {
            android.content.Context c = r.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            // Each root's context is unwrapped through its wrappers down to an activity; only
            // shown roots of this activity, or its own decor view, are collected.
            if (r.isShown() && (c == a || r == a.getWindow().getDecorView())) collect(r, views);
        }
        List<String> out = new ArrayList<>();
        // Only non-empty texts are kept, trimmed, so the exact match in shown ignores surrounding
        // whitespace.
        for (View v : views) if (v instanceof TextView && seen(v) && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        return out;
    }

    private static boolean shown(Activity a, String text) {
        // Whole-text match, not a substring: "Vote" does not match "Votes".
        return texts(a).contains(text);
    }

    /** A POST to the stand-in as another client of the same server would send it. */
    private String post(String path, String session, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The header is sent only with a session; the sign-in call passes null.
        if (session != null) c.setRequestProperty("Session-Id", session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // At 400 and above getInputStream throws, so the error stream is read; either way the body
        // comes back and the status is not checked.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
