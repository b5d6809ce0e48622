package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import apptheme.AppThemeSettingsFragment;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.selratra.sdk.uikit.view.SettingsSwitchableView;
import themes.DarkTheme;
import themes.LightTheme;
import toolbar.ToolbarButtons;

/** The settings jobs (issue 11), driven from the app's start through its own screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest extends AppTestBase {
    private static final String[] ROWS = {"PIN code", "App theme", "Notification settings", "Refuse paper receipts"};

    /** More → Settings: the server's settings, one row each. */
    @Test
    public void settingsListShowsTheServersSettings() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        assertEquals(List.of(ROWS), texts(settings).subList(1, 5));
        assertTrue(requests.toString(), requests.contains("GET /2.0/settings 200"));
    }

    /** Each row opens the screen its key names; a key the app does not know opens the details screen. */
    @Test
    public void eachSettingsRowOpensItsScreen() throws Exception {
        JsonObject s = seed.deepCopy();
        JsonObject other = new JsonObject();
        other.addProperty("title", "Other setting");
        other.addProperty("keyRequest", "other_setting");
        s.getAsJsonObject("settings").getAsJsonObject(LOGIN).getAsJsonArray("items").add(other);
        serve(s, 0);
        Activity settings = settingsScreen(mainScreen());
        String[][] opens = {{"PIN code", "auth.biometric.StepScreenKey"}, {"App theme", "payload 8"},
                {"Notification settings", "app.settings.notifications.SettingsItemScreen"},
                {"Refuse paper receipts", "settings.SettingsItemFragmentFactory"}, {"Other setting", "settings.SettingsItemFragmentFactory"}};
        for (String[] row : opens) {
            tap(settings, row[0]);
            Intent next = awaitStart(BaseActivity.class, 3000);
            assertNotNull(row[0] + " opens a screen", next);
            Object screen = next.getParcelableExtra(ToolbarButtons.EXTRA_SCREEN);
            vote.result.TypedPayload payload = (vote.result.TypedPayload) next.getSerializableExtra(ToolbarButtons.EXTRA_PAYLOAD);
            assertEquals(row[0], row[1], screen != null ? screen.getClass().getName() : "payload " + payload.type);
        }
    }

    /** Notification settings: categories, a notification's switches per account; a change is sent and shows on reopening. */
    @Test
    public void notificationSwitchIsSentAndKept() throws Exception {
        serve(seed, 0);
        Activity notifications = open(settingsScreen(mainScreen()), "Notification settings", "New receipt");
        assertTrue(texts(notifications).containsAll(List.of("Receipts and payments", "New receipt", "Payment received", "House", "House news")));
        Activity receipt = open(notifications, "New receipt", "5 River Side Ave.");
        assertTrue(switchOf(receipt, "5 River Side Ave.").isChecked());
        tap(receipt, "5 River Side Ave.");
        settleUntil(() -> requests.contains("POST /2.0/settings/notification_settings 200"), 5000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/settings/notification_settings 200 {\"data\":[{\"value\":false,\"config_id\":1108}]}"));
        receipt.onBackPressed();
        Activity again = open(notifications, "New receipt", "5 River Side Ave.");
        assertFalse(switchOf(again, "5 River Side Ave.").isChecked());
        assertTrue(switchOf(again, "12 Green Yard St.").isChecked());
        assertTrue(api.log.toString(), api.log.stream().anyMatch(l -> l.startsWith("GET /2.0/settings/notification_settings?token=stand-in-fcm-")
                && l.endsWith("&category_id=1&notification_ids=11 200")));
    }

    /** With the app's notifications off the screen offers the system's notification settings, and its rows open nothing. */
    @Test
    public void notificationsOffLinkToTheSystemSettings() throws Exception {
        serve(seed, 0);
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Activity notifications = open(settingsScreen(mainScreen()), "Notification settings", "New receipt");
        tap(notifications, "New receipt");
        assertNull("no switches while notifications are off", awaitStart(BaseActivity.class, 1000));
        tap(notifications, notifications.getString(R.string.info_settings_notification_action_enable));
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertNotNull(system);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app().getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Refuse paper receipts: each account's flag is read, a change is sent for that account and shows on reopening. */
    @Test
    public void paperReceiptsRefusalIsReadAndChanged() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        Activity paper = open(settings, "Refuse paper receipts", "12 Green Yard St.");
        assertTrue(texts(paper).contains("Receipts only in the app, without paper copies"));
        assertFalse(switchOf(paper, "12 Green Yard St.").isChecked());
        assertTrue(switchOf(paper, "5 River Side Ave.").isChecked());
        tap(paper, "12 Green Yard St.");
        settleUntil(() -> requests.contains("POST /2.0/settings/refusal_of_paper_receipts 200"), 5000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/settings/refusal_of_paper_receipts 200 {\"value\":true}"));
        paper.onBackPressed();
        Activity again = open(settings, "Refuse paper receipts", "12 Green Yard St.");
        assertTrue(switchOf(again, "12 Green Yard St.").isChecked());
    }

    /** App theme: the choice is kept where every screen reads its start theme, the open screen takes it, and so does the next one. */
    @Test
    public void appThemeChoiceIsKeptAndTaken() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        BaseActivity themeScreen = (BaseActivity) open(settings, "App theme", "Dark");
        tap(themeScreen, "Dark");
        assertEquals(2, themePrefs().getInt("theme", -1));
        assertTrue(themeScreen.getCurrentTheme() instanceof DarkTheme);
        assertTrue(fragment(themeScreen, AppThemeSettingsFragment.class).getTheme() instanceof DarkTheme);
        assertFalse("the system row turns off", switchOf(themeScreen, themeScreen.getString(R.string.setting_app_theme_default_system)).isChecked());
        themeScreen.onBackPressed();
        BaseActivity again = (BaseActivity) open(settings, "App theme", "Light");
        assertTrue("the next screen starts dark", again.getCurrentTheme() instanceof DarkTheme);
        tap(again, "Light");
        assertEquals(1, themePrefs().getInt("theme", -1));
        assertTrue(again.getCurrentTheme() instanceof LightTheme);
    }

    /** The stored mode maps to the theme: 0 the system's (night: dark), 1 light, 2 dark, anything else light; turning the system row off keeps the system's current one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-night-xhdpi")
    public void themeModeMapsToTheTheme() throws Exception {
        serve(seed, 0);
        BaseActivity themeScreen = (BaseActivity) open(settingsScreen(mainScreen()), "App theme", "Dark");
        Class<?>[] expected = {DarkTheme.class, LightTheme.class, DarkTheme.class, LightTheme.class};
        for (int mode = 0; mode < expected.length; mode++) {
            themePrefs().edit().putInt("theme", mode).commit();
            assertEquals("mode " + mode, expected[mode], themeScreen.getStartTheme().getClass());
        }
        themePrefs().edit().putInt("theme", 0).commit();
        String system = themeScreen.getString(R.string.setting_app_theme_default_system);
        assertTrue(switchOf(themeScreen, system).isChecked());
        tap(themeScreen, system);
        assertEquals("following the system is off, its dark theme kept", 2, themePrefs().getInt("theme", -1));
        tap(themeScreen, system);
        assertEquals(0, themePrefs().getInt("theme", -1));
    }

    // --- helpers -------------------------------------------------------------------------------

    /** More → Settings, once its rows show. */
    private Activity settingsScreen(MainActivity main) throws Exception {
        tap(main, "More");
        return open(main, "Settings", ROWS[ROWS.length - 1]);
    }

    /** Taps the row, starts the screen it opens and waits until that screen shows the text. */
    private Activity open(Activity from, String row, String shows) throws Exception {
        tap(from, row);
        Intent next = awaitStart(BaseActivity.class, 5000);
        assertNotNull(row + " opens a screen; requests " + requests, next);
        Activity a = start(next);
        settleUntil(() -> texts(a).contains(shows), 5000);
        assertTrue(row + " shows " + shows + ": " + texts(a) + "; requests " + requests, texts(a).contains(shows));
        return a;
    }

    private static android.content.SharedPreferences themePrefs() {
        return app().getSharedPreferences("selratra-sdk-uikit-theme-manager", android.content.Context.MODE_PRIVATE);
    }

    private static <T> T fragment(Activity a, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The shown texts of the activity's window, in order. */
    private static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        }
        return out;
    }

    /** The switch row whose title is the text. */
    private static SettingsSwitchableView switchOf(Activity a, String title) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (View v : views) {
            if (!(v instanceof SettingsSwitchableView) || !v.isShown()) continue;
            List<View> inner = new ArrayList<>();
            collect(v, inner);
            for (View t : inner) if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) return (SettingsSwitchableView) v;
        }
        throw new AssertionError("no switch " + title + " in " + texts(a));
    }
}
