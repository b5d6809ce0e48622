/*
 * Drives the appeals and documents screens end to end under Robolectric: each test serves the
 * seed, signs in through the inherited helpers, taps More and a row, then walks its own stack of
 * screens built from the intents the app starts. The stack lives in screens: front() stops the
 * current top before building the next, and back() destroys the top and restarts the one beneath,
 * so each open must be matched by a back in the order the app shows them. Checks read both the
 * visible texts across every window tied to an activity and the server's log lines, which include
 * JSON bodies. Files to attach are written to disk and handed back as the system picker's result.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The appeals jobs (list, details with messages, files and delete, create, edit) and the
 * documents list, from the app's start through its own screens against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppealsJobsTest extends AppTestBase {
    /** The app's screens opened after the main screen, the one in front last. */
    private final List<ActivityController<BaseActivity>> screens = new ArrayList<>();

    @Before
    public void freshFileProviderPaths() throws Exception {
        // FileProvider keeps the paths of the first test's storage for the whole JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void appealsListShowsTheUsersAppeals() throws Exception {
        Activity list = appeals();
        assertTrue(shown(list, "Noise at night"));
        assertTrue("status badge", shown(list, "In work"));
        assertFalse("another user's appeal", shown(list, "Receipt for February"));
        // Entries in requests have the form "METHOD /path CODE", so this matches the exact path
        // without any query.
        assertTrue(requests.contains("GET /2.0/appeals 200"));
    }

    /** Job 2 from one start: the thread, an attached file opened, a message with a new file; another appeal deleted. */
    @Test
    public void detailsShowTheThreadTakeAMessageWithAFileAndDelete() throws Exception {
        // await polls for up to 8 s because the thread arrives from the server on another thread
        // and shows only after the main looper runs.
        Activity details = open(appeals(), "Noise at night");
        await(details, "The pump in the basement hums all night.");
        assertTrue(shown(details, "An engineer will check the pump on Thursday."));
        assertTrue(shown(details, "Complaint"));
        await(details, "pump-noise.txt");
        tap(details, "pump-noise.txt");
        // awaitOutside unwraps a chooser, so this holds whether the app starts the viewer directly
        // or through a chooser.
        Intent view = awaitOutside(Intent.ACTION_VIEW);
        assertNotNull("opened; requests " + requests, view);
        assertEquals("content://app.selratra.ru.selratra.provider/documents/Documents/pump-noise.txt", String.valueOf(view.getData()));
        assertTrue(requests.contains("GET /2.0/appeals/file/1 200"));
        // Reading the saved file back proves its bytes came from the file request above, not only
        // that a viewer was started.
        File saved = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pump-noise.txt");
        assertEquals("Noise log: 23:10, 01:45, 03:20.", Files.readString(saved.toPath()));

        // The attach button opens the sheet that pick() then drives.
        details.findViewById(R.id.attachmentIB).performClick();
        pick(details, file("ceiling-stain.txt", "Water stain on the ceiling, 40 cm wide."));
        await(details, "ceiling-stain.txt");
        // The file is uploaded as soon as it is picked, before the message is sent; its id is the
        // 3 that the message body lists below.
        assertTrue(requests.contains("POST /2.0/appeals/upload 200"));
        type(details, "Write a message", "The stain");
        details.findViewById(R.id.sendIB).performClick();
        // Log lines carry the body after the status code, so startsWith waits for the request
        // whatever its body; the exact line is asserted next, with the whole log as the failure
        // message.
        settleUntil(() -> api.log.stream().anyMatch(l -> l.startsWith("POST /2.0/appeals/add-message/101 200")), 8000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/appeals/add-message/101 200 {\"AppealsMessages\":{\"files\":[3],\"content\":\"The stain\"}}"));
        await(details, "The stain");

        // back() destroys the details screen and resumes the list, so a second appeal is opened in
        // the same session.
        Activity permit = open(back(), "Parking permit");
        await(permit, "Delete");
        tap(permit, "Delete");
        // The details screen finishes itself after the delete; waiting for that before back()
        // keeps the screens stack in step with the app.
        settleUntil(permit::isFinishing, 8000);
        Activity list = back();
        // the list loads again and shows the rest
        settleUntil(() -> shown(list, "Noise at night") && !shown(list, "Parking permit"), 8000);
        assertFalse(shown(list, "Parking permit"));
        assertTrue(api.log.contains("POST /2.0/appeals/delete 200 {\"appeals_id\":102}"));
    }

    @Test
    public void createdAppealIsListed() throws Exception {
        Activity list = appeals();
        // The add button is clicked by id because it shows no text that tap could find.
        Activity form = openById(list, R.id.addButton);
        await(form, "Theme");
        // Opening the form loads its choices with this request before anything is typed.
        assertTrue(requests.contains("GET /2.0/appeals/create 200"));
        type(form, "Theme", "Leak in the ceiling");
        type(form, "Message", "Water drips from the ceiling in the hall.");
        tap(form, "Attach a file");
        pick(form, file("ceiling-stain.txt", "Water stain on the ceiling, 40 cm wide."));
        await(form, "ceiling-stain.txt");
        tap(form, "Send");
        // The success text comes from the app's resources, so the check follows the app's own
        // string.
        await(form, form.getString(R.string.appeals_created));
        // Department and type ids come from the form's choices, untouched here, and files holds
        // the id of the file picked above.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/appeals/create 200 {\"Appeals\":{\"departments_id\":\"1\",\"appeals_types_id\":\"1\","
                + "\"theme\":\"Leak in the ceiling\",\"content\":\"Water drips from the ceiling in the hall.\",\"files\":[3]}}"));
        // After Continue the form finishes, and the list resumed under it must show the new theme.
        tap(form, "Continue");
        settleUntil(form::isFinishing, 5000);
        Activity back = back();
        await(back, "Leak in the ceiling");
    }

    @Test
    public void editedAppealKeepsItsFilesAndShowsTheChange() throws Exception {
        Activity details = open(appeals(), "Parking permit");
        await(details, "Edit");
        Activity form = open(details, "Edit");
        // The edit form fills itself from GET /2.0/appeals/update/102, including the attached file
        // shown by name.
        await(form, "car-registration.txt");
        assertTrue(requests.contains("GET /2.0/appeals/update/102 200"));
        type(form, "Theme", "Permit for a second car");
        tap(form, "Save");
        settleUntil(form::isFinishing, 8000);
        // Only the theme was typed; the content and files [2] go back as the form loaded them,
        // which is what keeps the appeal's files.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/appeals/update/102 200 {\"Appeals\":{\"departments_id\":\"1\",\"appeals_types_id\":\"3\","
                + "\"theme\":\"Permit for a second car\",\"content\":\"How do I get a parking permit for a second car?\",\"files\":[2]}}"));
        await(back(), "Permit for a second car");
    }

    /** The server's check of the form's required fields: its message shows and nothing is created. */
    @Test
    public void emptyRequiredFieldIsRefused() throws Exception {
        Activity form = openById(appeals(), R.id.addButton);
        await(form, "Theme");
        type(form, "Message", "Water drips from the ceiling in the hall.");
        tap(form, "Send");
        // The text shown is the message from the server's 400 answer.
        await(form, "Field theme is required");
        assertTrue(requests.contains("POST /2.0/appeals/create 400"));
        // The form stays open so the field can still be filled.
        assertFalse(form.isFinishing());
    }

    /** SwitchTask 20: a picked file over the size limit is not read or uploaded. */
    @Test
    public void tooLargeFileIsRefused() throws Exception {
        Activity form = openById(appeals(), R.id.addButton);
        await(form, "Attach a file");
        tap(form, "Attach a file");
        // The file is created empty and then grown with setLength, giving it the exact size
        // without writing any content.
        File big = file("scan.pdf", "");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // One byte over MAX_FILE_SIZE.
            f.setLength(com.bumptech.glide.c_2.MAX_FILE_SIZE + 1);
        }
        // pick registers no input stream for files of 1024 bytes or more, so the resolver is never
        // given this file's content.
        pick(form, big);
        settleUntil(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals(form.getString(R.string.file_max_size), ShadowToast.getTextOfLatestToast());
        // A further half second lets any late upload arrive in requests before asserting there was
        // none.
        settle(500);
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.contains("/upload")));
    }

    /** Job 5: pages of documents; a tapped one is downloaded and opened with the type the server gives it (PDFs as PDF). */
    @Test
    public void documentsListPageByPageAndOpenByType() throws Exception {
        Activity docs = documents();
        assertFalse("another organization's document", shown(docs, "River Side rules.pdf"));
        tap(docs, "House rules.pdf");
        Intent pdf = awaitOutside(Intent.ACTION_VIEW);
        assertNotNull("opened; requests " + requests, pdf);
        assertEquals("application/pdf", pdf.getType());
        assertTrue(requests.contains("GET /2.0/documents/file/1 200"));
        // PDFs are saved under the public Download directory, while appeal files above went to the
        // app's own Documents directory.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/House rules.pdf");
        // ISO_8859_1 maps every byte to one char, so the binary file reads without error; only its
        // "%PDF" header is checked.
        assertTrue(Files.readString(saved.toPath(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        tap(docs, "Tariffs.txt");
        Intent text = awaitOutside(Intent.ACTION_VIEW);
        assertNotNull(text);
        assertEquals("text/plain", text.getType());
        assertEquals("content://app.selratra.ru.selratra.provider/downloads/Tariffs.txt", String.valueOf(text.getData()));

        // The documents list uses the view id voteListRV.
        RecyclerView list = docs.findViewById(R.id.voteListRV);
        // The first page has page_size=25 items; the second adds 2, giving the 27 awaited below.
        assertEquals(25, list.getAdapter().getItemCount());
        // Scrolling 100000 px reaches the bottom whatever the row height, which makes the list ask
        // for page 2.
        list.scrollBy(0, 100000);
        settleUntil(() -> list.getAdapter().getItemCount() == 27, 8000);
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/documents?page=2&page_size=25 200"));
        // A second scroll brings the last row into view, since await only counts views that are
        // seen.
        list.scrollBy(0, 100000);
        await(docs, "Cleaning schedule November 2024.pdf");
    }

    // ---- the app as a person goes through it

    /** Signed in, More, Appeals: the list shown. */
    private Activity appeals() throws Exception {
        // Port 0 lets the system choose a free port; serve points the selratra.api.url and
        // selratra.auth.url properties at it.
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        Activity list = open(main, "Appeals");
        // Waiting for a seeded title means the rows have arrived from the server, not just that
        // the screen was built.
        await(list, "Parking permit");
        return list;
    }

    /** Signed in, More, Documents: the first page shown. */
    private Activity documents() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        Activity docs = open(main, "Documents");
        await(docs, "House rules.pdf");
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/documents?page=1&page_size=25 200"));
        return docs;
    }

    /** Taps the text and opens the screen the app starts for it in front. */
    private Activity open(Activity from, String text) throws Exception {
        tap(from, text);
        return front();
    }

    private Activity openById(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return front();
    }

    private Activity front() throws Exception {
        // awaitStart compares the component's class name exactly, so only intents naming
        // BaseActivity itself match; other starts it meets are dropped.
        Intent next = awaitStart(BaseActivity.class, 8000);
        assertNotNull("a screen opens; requests " + requests, next);
        // The covered screen is paused and stopped first, as the system does, so back() can
        // restart and resume it.
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause().stop();
        // These controllers go only into screens, not the base class's started list, so tearDown
        // does not end them.
        screens.add(Robolectric.buildActivity(BaseActivity.class, next).setup());
        settle(300);
        return screens.get(screens.size() - 1).get();
    }

    /** The front screen has finished: the one under it comes to the front again. */
    private Activity back() {
        // Needs a screen under the top one; the top is removed and destroyed before the one
        // beneath is read.
        ActivityController<BaseActivity> gone = screens.remove(screens.size() - 1);
        gone.pause().stop().destroy();
        ActivityController<BaseActivity> under = screens.get(screens.size() - 1);
        under.restart().resume();
        return under.get();
    }

    /** The next intent of the action the app started for another app (a chooser's intent inside it). */
    private Intent awaitOutside(String action) throws InterruptedException {
        // A one-element array lets the lambda hand its result out.
        Intent[] hit = new Intent[1];
        settleUntil(() -> {
            // Each started intent is taken off the queue; ones that do not match are lost to later
            // calls.
            for (Intent i; hit[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                // A chooser holds the real intent in EXTRA_INTENT, so the action is compared on
                // the wrapped intent.
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
                if (action.equals(i.getAction())) hit[0] = i;
            }
            return hit[0] != null;
        }, 8000);
        return hit[0];
    }

    /** The attach-file sheet the form opened offers its two sources; the system file picker "Choose a file" opens hands back the file (as a content Uri). */
    private void pick(Activity a, File file) throws Exception {
        // Waiting for the other source confirms the sheet is up before Choose a file is tapped.
        await(a, "Take a photo");
        tap(a, "Choose a file");
        ShadowActivity shadow = shadowOf(a);
        // peek leaves the request queued, and the get below then takes it.
        settleUntil(() -> shadow.peekNextStartedActivityForResult() != null, 5000);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri uri = FileProvider.getUriForFile(app(), app().getPackageName() + ".provider", file);
        // The shadow resolver serves content only for registered URIs; only files under 1024 bytes
        // get a stream over their content.
        if (file.length() < 1024) shadowOf(app().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        // Hands the URI back through the activity's result, as the picker would after a choice.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle(300);
    }

    private static File file(String name, String text) throws Exception {
        // mkdirs creates the picked folder on first use, and writeString replaces any earlier file
        // of the same name.
        File f = new File(app().getExternalFilesDir(null), "picked/" + name);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    private static void await(Activity a, String text) throws InterruptedException {
        settleUntil(() -> shown(a, text), 8000);
        // Asserting after the wait makes a timeout fail with the missing text rather than pass
        // silently.
        assertTrue("\"" + text + "\" shown", shown(a, text));
    }

    /** The text is shown on the activity or one of its dialogs (typed text in fields aside). */
    private static boolean shown(Activity a, String text) {
        // Only non-editable TextViews count, so text typed into an EditText never makes shown
        // true; unlike find(), nothing is scrolled.
        for (View v : views(a)) {
            if (v instanceof TextView && !(v instanceof EditText) && seen(v) && text.equals(String.valueOf(((TextView) v).getText()).trim())) return true;
        }
        return false;
    }

    /** Types into the field with that hint, or the first field after the text that is the label. */
    private static void type(Activity a, String label, String text) {
        boolean after = false;
        for (View v : views(a)) {
            if (!seen(v)) continue;
            // A field matches by its hint, or by being the first seen EditText after the label;
            // focus is given before the text, as typing would.
            if (v instanceof EditText && (after || label.equals(String.valueOf(((EditText) v).getHint())))) {
                v.requestFocus();
                ((EditText) v).setText(text);
                return;
            }
            // Once the label is met, |= keeps after true, so the next seen EditText is taken even
            // if later labels differ.
            after |= v instanceof TextView && !(v instanceof EditText) && label.equals(String.valueOf(((TextView) v).getText()).trim());
        }
        throw new AssertionError("no field " + label);
    }

    private static List<View> views(Activity a) {
        List<View> views = new ArrayList<>();
        // All window roots are read, not only the activity's decor view, so dialogs and sheets it
        // opened are searched too.
        List<View> roots = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            android.content.Context c = root.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            // A root belongs to the activity when its context unwraps to it through ContextWrapper
            // layers, or when it is the activity's own decor view.
            if (c == a || root == a.getWindow().getDecorView()) collect(root, views);
        }
        return views;
    }
}
