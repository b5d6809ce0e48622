package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.meters.MeterViewHolder;
import chart.ConsumptionViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The meters jobs, from the app's start against the API stand-in: the meters tab with
 * its menu-given tabs, sending readings, history, the consumption chart and the torch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MetersJobsTest extends AppTestBase {
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));

    /** Jobs 0 and 1: the menu's children make the tabs; the account's meters show with type name, icon and last reading. */
    @Test
    public void metersShowWithTheirTabs() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        for (String t : new String[]{"Readings", "History", "Consumption", "Cold water", "Last reading 123.1 on 20.11.2026", "Electricity", "Day", "Send readings"}) {
            assertTrue(t + " in " + texts(a), texts(a).contains(t));
        }
        RecyclerView list = a.findViewById(R.id.metersRecyclerView);
        // the list's scroll view ends above the send bar; scrolled to its end, the last row shows
        View scroll = (View) list.getParent().getParent();
        int[] end = new int[2], bar = new int[2];
        scroll.getLocationInWindow(end);
        a.findViewById(R.id.sendValuesButton).getLocationInWindow(bar);
        assertTrue(end[1] + scroll.getHeight() + " above " + bar[1], end[1] + scroll.getHeight() <= bar[1]);
        scroll.scrollBy(0, 100000);
        settle(300);
        assertTrue("Night in " + texts(a), texts(a).contains("Night"));
        MeterViewHolder cold = (MeterViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Cold water", cold.typeTextView.getText().toString());
        assertEquals(R.drawable.ic_meter_cold_water, shadowOf(cold.iconImageView.getDrawable()).getCreatedFromResId());
    }

    /** Jobs 1 and 2 on the reduced variant: its own list and send (an account of the reduced-meters menu). */
    @Test
    public void reducedMetersListAndSend() throws Exception {
        JsonObject s = seed.deepCopy();
        JsonArray accounts = s.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("accounts");
        accounts.add(accounts.remove(0));
        serve(s, 0);
        Activity a = openMeters("GET /2.0/reduced-meters 200", "No. 90012");
        assertTrue(texts(a).toString(), texts(a).contains("Gas"));
        type(a, "No. 90012", "340.5");
        tap(a, "Send readings");
        settleUntil(() -> texts(a).contains("Sent on " + TODAY + "; last reading 331.7 on 18.11.2026"), 10000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/reduced-meters 200 "
                + "{\"meters\":[{\"ID\":\"m-8001\",\"values\":[{\"bet\":\"1\"}]},{\"ID\":\"m-8002\",\"values\":[{\"bet\":\"1\",\"newValue\":340.5}]}]}"));
        assertTrue(texts(a).toString(), texts(a).contains("Sent on " + TODAY + "; last reading 331.7 on 18.11.2026"));
    }

    /** Job 2: a typed reading goes out in the body the mapper builds (empty fields without a value); the list then shows it from the server. */
    @Test
    public void sentReadingShowsInTheList() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        send(a, "No. 11802", "125.4");
        settleUntil(() -> texts(a).contains("Sent on " + TODAY + "; last reading 123.1 on 20.11.2026"), 10000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/meters 200 {\"confirm\":false,\"meters\":["
                + "{\"ID\":\"m-7001\",\"values\":[{\"systemCatalogBetID\":1,\"newValue\":125.4}]},{\"ID\":\"m-7002\",\"values\":[{\"systemCatalogBetID\":1}]},"
                + "{\"ID\":\"m-7003\",\"values\":[{\"systemCatalogBetID\":1},{\"systemCatalogBetID\":2}]}]}"));
        assertEquals("reloaded: " + requests, 2, requests.stream().filter("GET /2.0/meters 200"::equals).count());
        assertEquals("125.4", field(a, "No. 11802").getText().toString());
    }

    /** The mapper's own check: a reading that is no number shows its error and sends nothing. */
    @Test
    public void unreadableReadingSendsNothing() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        send(a, "No. 11802", ".");
        settleUntil(() -> dialogTexts(a).contains("For input string: \".\""), 5000);
        assertTrue(dialogTexts(a).toString(), dialogTexts(a).contains("For input string: \".\""));
        settle(500);
        assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /2.0/meters")));
    }

    /** The server's refusal (a reading below the last one) shows the app's invalid-data error; the meters stay and nothing is kept. */
    @Test
    public void refusedReadingShowsTheError() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        send(a, "No. 11802", "100");
        String title = a.getString(R.string.error_info_title_unprocessable_entity);
        settleUntil(() -> texts(a).contains(title), 10000);
        assertTrue(requests.toString(), requests.contains("POST /2.0/meters 422"));
        assertTrue(texts(a).toString(), texts(a).contains(a.getString(R.string.error_info_message_unprocessable_entity)));
        assertTrue(texts(a).toString(), texts(a).contains("Last reading 123.1 on 20.11.2026") && texts(a).contains("Send readings"));
        assertFalse(texts(a).toString(), texts(a).stream().anyMatch(t -> t.startsWith("Sent on")));
    }

    /** Job 3: the history tab shows past readings and, shown again after a send, the one just sent with its consumption. */
    @Test
    public void historyShowsTheSentReading() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        tap(a, "History");
        settleUntil(() -> texts(a).contains("20.11.2026"), 10000);
        assertTrue(texts(a).toString(), texts(a).contains("123.1") && texts(a).contains("5.2"));
        // A month's readings of several tariffs make one row, a table of title, value and consumption.
        RecyclerView history = a.findViewById(R.id.historyRecyclerView);
        history.scrollToPosition(2);
        settleUntil(() -> texts(a).contains("Night"), 5000);
        List<String> electricity = texts(a).subList(texts(a).lastIndexOf("November"), texts(a).lastIndexOf("November") + 9);
        assertEquals(List.of("November", "Day", "4570", "175", "20.11.2026", "Night", "2031", "79", "20.11.2026"), electricity);
        tap(a, "Readings");
        send(a, "No. 11802", "125.4");
        settleUntil(() -> texts(a).contains("Sent on " + TODAY + "; last reading 123.1 on 20.11.2026"), 10000);
        tap(a, "History");
        settleUntil(() -> requests.stream().filter("GET /2.0/meters/history 200"::equals).count() == 2, 10000);
        assertEquals("history loaded again: " + requests, 2, requests.stream().filter("GET /2.0/meters/history 200"::equals).count());
        history.scrollToPosition(0);
        settleUntil(() -> texts(a).contains(TODAY), 10000);
        List<String> shown = texts(a);
        int row = shown.indexOf(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH));
        assertTrue(shown.toString(), row >= 0 && shown.subList(row, row + 4).equals(List.of(shown.get(row), "125.4", "2.3", TODAY)));
    }

    /** Job 4: the consumption tab charts each month's difference from the previous reading, the sent one included once shown again. */
    @Test
    public void consumptionChartsTheSentReading() throws Exception {
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        tap(a, "Consumption");
        settleUntil(() -> bars(a, 0) != null, 10000);
        int month = LocalDate.now().getMonthValue();
        assertEquals(5.2f, bars(a, 0)[12 - 11], 0.01f);
        tap(a, "Readings");
        send(a, "No. 11802", "125.4");
        settleUntil(() -> texts(a).contains("Sent on " + TODAY + "; last reading 123.1 on 20.11.2026"), 10000);
        tap(a, "Consumption");
        settleUntil(() -> requests.stream().filter("GET /2.0/meters/consumption 200"::equals).count() == 2 && bars(a, 0) != null && bars(a, 0)[12 - month] > 0, 10000);
        assertEquals(2.3f, bars(a, 0)[12 - month], 0.01f);
    }

    /** Job 5: the flash icon asks for the camera, and once allowed switches the torch on and off. */
    @Test
    public void flashSwitchesTheTorch() throws Exception {
        List<Boolean> torch = phoneWithFlash();
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        a.findViewById(R.id.flashIV2).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("permission asked", asked);
        assertEquals(List.of("android.permission.CAMERA"), List.of(asked.requestedPermissions));
        assertTrue(torch.isEmpty());
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        answer(a, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        settle(300);
        assertEquals(List.of(true), torch);
        a.findViewById(R.id.flashIV2).performClick();
        settle(300);
        assertEquals(List.of(true, false), torch);
    }

    /** A refused camera permission leaves the torch off. */
    @Test
    public void refusedCameraLeavesTorchOff() throws Exception {
        List<Boolean> torch = phoneWithFlash();
        serve(seed, 0);
        Activity a = openMeters("GET /2.0/meters 200", "No. 11802");
        a.findViewById(R.id.flashIV2).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        answer(a, asked, new int[]{PackageManager.PERMISSION_DENIED});
        settle(300);
        assertTrue(torch.toString(), torch.isEmpty());
    }

    /** Signs in, taps the Meters item and waits for the request and a meter's number. */
    private Activity openMeters(String request, String number) throws Exception {
        Activity a = mainScreen();
        tap(a, "Meters");
        settleUntil(() -> requests.contains(request) && texts(a).contains(number) && texts(a).contains("Send readings"), 15000);
        assertTrue(request + " in " + requests + "; shown " + texts(a), requests.contains(request) && texts(a).contains(number));
        return a;
    }

    private static void send(Activity a, String number, String value) throws InterruptedException {
        type(a, number, value);
        tap(a, "Send readings");
    }

    private static void type(Activity a, String number, String value) {
        EditText f = field(a, number);
        f.requestFocus();
        f.setText(value);
    }

    /** The first input after the meter's number, as a person finds its field. */
    private static EditText field(Activity a, String number) {
        boolean after = false;
        for (View v : shownViews(a)) {
            if (after && v instanceof EditText) return (EditText) v;
            after |= v instanceof TextView && number.equals(((TextView) v).getText().toString());
        }
        throw new AssertionError("no field after " + number + " in " + texts(a));
    }

    private static List<View> shownViews(Activity a) {
        List<View> all = new ArrayList<>(), shown = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        for (View v : all) if (seen(v)) shown.add(v);
        return shown;
    }

    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : shownViews(a)) if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        return out;
    }

    /** The texts of the windows shown over the activity (its dialogs). */
    private static List<String> dialogTexts(Activity a) {
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews"), views = new ArrayList<>();
        for (View r : roots) if (r != a.getWindow().getDecorView() && r.isShown()) collect(r, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (seen(v) && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The bar heights of the shown consumption chart's card at position, by bar position (12 less the month), or null. */
    private static float[] bars(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.consumptionRecyclerView);
        if (list == null || !seen(list) || !(list.findViewHolderForAdapterPosition(position) instanceof ConsumptionViewHolder)) return null;
        s9.a_2 data = ((ConsumptionViewHolder) list.findViewHolderForAdapterPosition(position)).barChart.getBarData();
        if (data == null) return null;
        float[] out = new float[12];
        for (Object e : ((s9.b_2) data.i.get(0)).o) out[(int) ((s9.f_2) e).s] = ((s9.f_2) e).y;
        return out;
    }

    /** The phone has a back camera with a flash; the torch's changes are recorded. */
    private static List<Boolean> phoneWithFlash() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera);
        List<Boolean> torch = new ArrayList<>();
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) { torch.add(on); }
        }, null);
        return torch;
    }
}
