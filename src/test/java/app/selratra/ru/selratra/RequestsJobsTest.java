package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import calendar.RateDialogFragment;
import com.google.gson.JsonArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import requestedit.RequestCreateEditFragment;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The service requests jobs (list, create, edit, details with files, rating, recall), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RequestsJobsTest extends AppTestBase {
    /** The app's screens opened after the main one, the one in front last. */
    private final List<ActivityController<BaseActivity>> screens = new ArrayList<>();

    /** FileProvider keeps each authority's roots in a static cache, while each test has its own files directory. */
    @org.junit.After
    public void forgetFileRoots() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Signs in, opens More, then Requests, and waits for the list. */
    private FragmentActivity requestsScreen() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        tap(main, "Requests");
        FragmentActivity list = opened("Request No. 1001");
        assertTrue(logged("GET /2.0/requests "), logged("GET /2.0/requests ").endsWith(" 200"));
        return list;
    }

    /** Opens the screen the app started in front of the others, as the system does, and waits for the text on it. */
    private FragmentActivity opened(String text) throws Exception {
        Intent intent = awaitStart(BaseActivity.class, 5000);
        assertNotNull("a screen opens; requests " + requests, intent);
        ActivityController<BaseActivity> before = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (before != null) before.pause();
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        if (before != null) before.stop();
        screens.add(c);
        return shows(c.get(), text);
    }

    /** The front screen has finished (the app went back): it closes and the one behind it comes back. */
    private FragmentActivity closed(String text) throws Exception {
        settleUntil(() -> screens.get(screens.size() - 1).get().isFinishing(), 5000);
        ActivityController<BaseActivity> c = screens.remove(screens.size() - 1);
        assertTrue("the screen went back", c.get().isFinishing());
        c.pause();
        screens.get(screens.size() - 1).restart().resume();
        c.stop().destroy();
        return shows(screens.get(screens.size() - 1).get(), text);
    }

    private FragmentActivity shows(FragmentActivity a, String text) throws Exception {
        settleUntil(() -> find(a, text) != null, 10000);
        assertTrue(text + " shown: " + shown(a) + "; requests " + requests, find(a, text) != null);
        return a;
    }

    /** The shown texts of the activity's windows (its dialogs too). */
    private static List<String> shown(Activity a) {
        List<View> views = new ArrayList<>();
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) if (r.isShown() && (r == a.getWindow().getDecorView() || r.getContext() instanceof android.view.ContextThemeWrapper && owner(r) == a)) collect(r, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (seen(v) && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static Activity owner(View root) {
        android.content.Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T inner = fragment(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Chooses a file on the attach-file sheet the activity opened and answers the system picker with a file of that name and text, as a picker's content Uri does. */
    private static void pick(Activity a, String name, String text) throws Exception {
        tap(a, "Choose a file");
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("a file picker opened", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File file = new File(a.getExternalFilesDir(null), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Uri uri = androidx.core.content.FileProvider.getUriForFile(a, a.getPackageName() + ".provider", file);
        shadowOf(a.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The first field of the activity's front window (its showing dialog). */
    private static EditText dialogField(Activity a) {
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (!roots.get(i).isShown() || owner(roots.get(i)) != a) continue;
            List<View> views = new ArrayList<>();
            collect(roots.get(i), views);
            for (View v : views) if (v instanceof EditText && seen(v)) return (EditText) v;
        }
        throw new AssertionError("no field shown");
    }

    /** The stand-in's log line (with the POST body) of the first request starting so, or "none". */
    private String logged(String start) {
        for (String line : api.log) if (line.startsWith(start)) return line;
        return "none";
    }

    private int count(String start) {
        int n = 0;
        for (String line : api.log) n += line.startsWith(start) ? 1 : 0;
        return n;
    }

    /** Job 1: the requests item lists the account's requests with their statuses, newest first. */
    @Test
    public void listShowsTheAccountsRequests() throws Exception {
        List<String> texts = shown(requestsScreen());
        assertTrue(texts.toString(), texts.containsAll(List.of("Request No. 1001", "New", "Water leaks from the riser in the bathroom.",
                "Request No. 1002", "Done", "Request No. 1003", "In progress")));
        assertFalse("another account's request: " + texts, texts.contains("Request No. 2001"));
        assertTrue(texts.indexOf("Request No. 1003") < texts.indexOf("Request No. 1001"));
    }

    /** Job 2: "+" opens the server's form; what is typed and the attached file are posted, the rate prompt shows, and the list shows the new request. */
    @Test
    public void createPostsTheFormAndTheListShowsIt() throws Exception {
        FragmentActivity list = requestsScreen();
        list.findViewById(R.id.addButton).performClick();
        FragmentActivity form = opened("Create");
        assertTrue(logged("GET /2.0/requests/create"), logged("GET /2.0/requests/create").endsWith(" 200"));
        RequestCreateEditFragment f = fragment(form.getSupportFragmentManager(), RequestCreateEditFragment.class);
        ((KeyInputColumnView) f.binding.descriptionKeyInputView).getInput().setText("Water in the basement");
        f.binding.mobilePhoneEditText.setText("+7 900 555-66-77");
        tap(form, "Attach a photo or file");
        pick(form, "act.txt", "inspection act");
        shows(form, "act.txt");
        long fileId = ((app.files.model.FilePresentationModel) f.getPresenter().files.get(0)).fileId;
        assertTrue(logged("POST /2.0/requests/files"), logged("POST /2.0/requests/files").contains("filename=\"act.txt\""));
        tap(form, "Create");
        shows(form, form.getString(R.string.request_created));
        assertEquals("POST /2.0/requests 200 {\"description\":\"Water in the basement\",\"files\":[" + fileId
                + "],\"mobile_phone\":\"+7 900 555-66-77\",\"cell_phone\":\"\",\"home_phone\":\"\",\"work_phone\":\"\"}", logged("POST /2.0/requests "));
        assertTrue("the rate prompt: " + shown(form), shown(form).contains("Do you like the app?"));
        tap(form, "Continue");
        list = closed("Water in the basement");
        assertEquals("the list reloaded", 2, count("GET /2.0/requests "));
        assertTrue(shown(list).contains("resident@example.org"));
    }

    /** The attach sheet's other source: "Take a photo" starts the camera with a file of the app's provider to write to; the photo taken is attached and uploaded. */
    @Test
    public void photoTakenOnTheAttachSheetIsAttached() throws Exception {
        requestsScreen().findViewById(R.id.addButton).performClick();
        FragmentActivity form = opened("Create");
        tap(form, "Attach a photo or file");
        tap(form, "Take a photo");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        byte[] jpeg = "the photo".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), output.getLastPathSegment()).toPath(), jpeg);
        shadowOf(form.getContentResolver()).registerInputStream(output, new java.io.ByteArrayInputStream(jpeg));
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shows(form, output.getLastPathSegment());
        assertTrue(logged("POST /2.0/requests/files"), logged("POST /2.0/requests/files").contains("filename=\"" + output.getLastPathSegment() + "\""));
    }

    /** The form's own check: an empty description is caught on the field and nothing is sent. */
    @Test
    public void emptyDescriptionIsCaught() throws Exception {
        requestsScreen().findViewById(R.id.addButton).performClick();
        FragmentActivity form = opened("Create");
        tap(form, "Create");
        shows(form, form.getString(R.string.error_description_is_require));
        assertEquals("none", logged("POST /2.0/requests "));
    }

    /** Job 3: Edit fills the form from the server, Save posts it with the files kept, and the details show the change. */
    @Test
    public void editFillsTheFormAndSavesIt() throws Exception {
        tap(requestsScreen(), "Request No. 1001");
        tap(opened("Edit"), "Edit");
        FragmentActivity form = opened("Save");
        assertTrue(logged("GET /2.0/requests/edit/1001"), logged("GET /2.0/requests/edit/1001").endsWith(" 200"));
        assertTrue(shown(form).toString(), shown(form).containsAll(List.of("Water leaks from the riser in the bathroom.", "leak-act.txt", "+7 900 111-22-33")));
        RequestCreateEditFragment f = fragment(form.getSupportFragmentManager(), RequestCreateEditFragment.class);
        ((KeyInputColumnView) f.binding.descriptionKeyInputView).getInput().setText("Water leaks from the riser, flat 12");
        tap(form, "Save");
        closed("Water leaks from the riser, flat 12");
        assertEquals("POST /2.0/requests/update/1001 200 {\"description\":\"Water leaks from the riser, flat 12\",\"files\":[501],"
                + "\"mobile_phone\":\"+7 900 111-22-33\",\"cell_phone\":\"\",\"home_phone\":\"\",\"work_phone\":\"\"}", logged("POST /2.0/requests/update/1001"));
        assertEquals("the details reloaded", 2, count("GET /2.0/requests/view/1001"));
    }

    /** Job 4: a request opens with its details and the actions its status offers; its file downloads and opens through the FileProvider. */
    @Test
    public void detailsShowTheRequestAndOpenItsFile() throws Exception {
        tap(requestsScreen(), "Request No. 1001");
        FragmentActivity details = opened("leak-act.txt");
        assertTrue(shown(details).toString(), shown(details).containsAll(List.of("New", "02.04.2024", "05.04.2024 10:00 - 14:00",
                "Water leaks from the riser in the bathroom.", "102 B", "Edit", "Recall")));
        assertTrue(logged("GET /2.0/requests/view/1001"), logged("GET /2.0/requests/view/1001").endsWith(" 200"));
        tap(details, "leak-act.txt");
        Intent[] chooser = new Intent[1];
        settleUntil(() -> (chooser[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000);
        assertNotNull("the file opens; requests " + requests, chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(details.getPackageName() + ".provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(logged("GET /2.0/requests/files/501"), logged("GET /2.0/requests/files/501").endsWith(" 200"));
        File file = new File(details.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "leak-act.txt");
        assertEquals(seed.getAsJsonArray("requestFiles").get(0).getAsJsonObject().get("text").getAsString(), Files.readString(file.toPath()));
        assertEquals(file.getName(), view.getData().getLastPathSegment());
    }

    /** Job 5: a done request offers only its rating; the dialog asks for stars, sends them with the comment, and the details show the review. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rateADoneRequest() throws Exception {
        tap(requestsScreen(), "Request No. 1002");
        FragmentActivity details = opened("Rate the work");
        assertFalse(shown(details).contains("Edit") || shown(details).contains("Recall"));
        tap(details, "Rate the work");
        RateDialogFragment dialog = fragment(details.getSupportFragmentManager(), RateDialogFragment.class);
        dialog.rateView.getInputView().getInput().setText("Quick and tidy");
        tap(details, "Send");
        shows(details, details.getString(R.string.rate_error_ratng_empty));
        assertEquals("none", logged("POST /2.0/requests/feedback"));
        android.widget.RatingBar bar = dialog.rateView.getRatingBar();
        bar.setRating(4f);
        // Under the one tint, a chosen star (the fourth) and the one not chosen (the fifth) still look apart.
        android.graphics.Bitmap stars = android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(stars));
        int star = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars();
        assertNotEquals(stars.getPixel(bar.getPaddingLeft() + star * 7 / 2, bar.getHeight() / 2), stars.getPixel(bar.getPaddingLeft() + star * 9 / 2, bar.getHeight() / 2));
        tap(details, "Send");
        shows(details, details.getString(R.string.request_sent_rating));
        assertEquals("POST /2.0/requests/feedback/1002 200 {\"rating\":4,\"comment\":\"Quick and tidy\"}", logged("POST /2.0/requests/feedback"));
        shows(details, "Quick and tidy");
        assertFalse(shown(details).contains("Rate the work"));
    }

    /** Job 5: a new request is recalled with the reason given; the details and the list show it recalled, with no actions left. */
    @Test
    public void recallARequest() throws Exception {
        tap(requestsScreen(), "Request No. 1001");
        FragmentActivity details = opened("Recall");
        tap(details, "Recall");
        dialogField(details).setText("Fixed it myself");
        tap(details, "Save");
        shows(details, "Recalled");
        assertEquals("POST /2.0/requests/recall/1001 200 answer=Fixed%20it%20myself", logged("POST /2.0/requests/recall"));
        assertTrue(shown(details).contains("Fixed it myself"));
        assertFalse(shown(details).contains("Edit") || shown(details).contains("Recall"));
        details.onBackPressed();
        List<String> list = shown(closed("Recalled"));
        assertEquals(list.indexOf("Request No. 1001") + 4, list.indexOf("Recalled"));
    }

    /** A request in progress offers only the recall; when its status no longer allows one, the server's error shows. */
    @Test
    public void recallRefusedByTheServerShowsItsError() throws Exception {
        tap(requestsScreen(), "Request No. 1003");
        FragmentActivity details = opened("Recall");
        assertFalse(shown(details).contains("Edit"));
        // meanwhile the request moved on: its status offers nothing any more
        seed.getAsJsonArray("requestStatuses").get(1).getAsJsonObject().add("actions", new JsonArray());
        tap(details, "Recall");
        dialogField(details).setText("Not needed");
        tap(details, "Save");
        shows(details, "The request can't be recalled in status In progress");
        assertTrue(logged("POST /2.0/requests/recall/1003"), logged("POST /2.0/requests/recall/1003").startsWith("POST /2.0/requests/recall/1003 400"));
    }
}
