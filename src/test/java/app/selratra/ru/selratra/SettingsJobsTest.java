/*
 * Drives the settings, notification, paper-receipt, theme, tech-support, version-label and
 * rate-prompt flows in Robolectric. Each test first serves the seed data with serve and reaches
 * the main screen with mainScreen. Screens are reached by tapping shown texts, and each next
 * activity is caught with awaitStart or openShowing. Results are checked through screen texts,
 * switch states, started intents, the short requests log and the fuller api.log, which also
 * records request bodies. Theme choices are read back from the shared preferences file that
 * themePrefs opens, and switch rows are found by walking the view tree with collect and seen.
 */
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

/** The settings jobs, driven from the app's start through its own screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest extends AppTestBase {
    /**
     * The settings rows in the order the seed lists them. settingsScreen waits for the last one,
     * and the list test compares them position by position with the shown texts after the first.
     */
    private static final String[] ROWS = {"PIN code", "App theme", "Notification settings", "Refuse paper receipts"};

    /** More → Settings: the server's settings, one row each. */
    @Test
    public void settingsListShowsTheServersSettings() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        // subList(1, 5) takes the four texts after the first shown one, one per entry of ROWS;
        // List equality also checks their order.
        assertEquals(List.of(ROWS), screenTexts(settings).subList(1, 5));
        assertTrue(requests.toString(), requests.contains("GET /2.0/settings 200"));
    }

    /** Each row opens the screen its key names; a key the app does not know opens the details screen. */
    @Test
    public void eachSettingsRowOpensItsScreen() throws Exception {
        // Gson's deepCopy lets the extra row be added without changing the shared seed that the
        // other tests serve.
        JsonObject s = seed.deepCopy();
        JsonObject other = new JsonObject();
        other.addProperty("title", "Other setting");
        other.addProperty("keyRequest", "other_setting");
        // The extra row goes into the LOGIN user's settings items, with a keyRequest for which the
        // app has no screen of its own.
        s.getAsJsonObject("settings").getAsJsonObject(LOGIN).getAsJsonArray("items").add(other);
        serve(s, 0);
        Activity settings = settingsScreen(mainScreen());
        // Each pair is a row title and the screen extra's class name, or "payload N" when the
        // intent is told apart by its payload type instead; App theme is expected as payload type
        // 8, and the refusal row and the unknown row share one factory class.
        String[][] opens = {{"PIN code", "auth.biometric.StepScreenKey"}, {"App theme", "payload 8"},
                {"Notification settings", "app.settings.notifications.SettingsItemScreen"},
                {"Refuse paper receipts", "settings.SettingsItemFragmentFactory"}, {"Other setting", "settings.SettingsItemFragmentFactory"}};
        for (String[] row : opens) {
            tap(settings, row[0]);
            // Waits up to 3000 ms for a BaseActivity intent; a null result means the tap started
            // nothing.
            Intent next = awaitStart(BaseActivity.class, 3000);
            assertNotNull(row[0] + " opens a screen", next);
            Object screen = next.getParcelableExtra(ToolbarButtons.EXTRA_SCREEN);
            vote.result.TypedPayload payload = (vote.result.TypedPayload) next.getSerializableExtra(ToolbarButtons.EXTRA_PAYLOAD);
            // The screen extra decides when present; only when it is null is the payload's type
            // compared.
            assertEquals(row[0], row[1], screen != null ? screen.getClass().getName() : "payload " + payload.type);
        }
    }

    /** Notification settings: categories, a notification's switches per account; a change is sent and shows on reopening. */
    @Test
    public void notificationSwitchIsSentAndKept() throws Exception {
        serve(seed, 0);
        // The notifications screen counts as open once "New receipt" shows, so the category list
        // has loaded before its texts are read.
        Activity notifications = openShowing(settingsScreen(mainScreen()), "Notification settings", "New receipt");
        assertTrue(screenTexts(notifications).containsAll(List.of("Receipts and payments", "New receipt", "Payment received", "House", "House news")));
        Activity receipt = openShowing(notifications, "New receipt", "5 River Side Ave.");
        // In the seed this notification is on for this account, so the tap turns it off and the
        // POST carries value false for config 1108.
        assertTrue(switchOf(receipt, "5 River Side Ave.").isChecked());
        tap(receipt, "5 River Side Ave.");
        // Waits until the short request line appears or 5000 ms pass. The line after checks
        // api.log, which also holds the sent JSON body.
        settleUntil(() -> requests.contains("POST /2.0/settings/notification_settings 200"), 5000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/settings/notification_settings 200 {\"data\":[{\"value\":false,\"config_id\":1108}]}"));
        // Back closes the switches screen, and reopening it from the same notifications activity
        // fetches the values again. The GET checked below passes the push token, category 1 and
        // notification id 11.
        receipt.onBackPressed();
        Activity again = openShowing(notifications, "New receipt", "5 River Side Ave.");
        assertFalse(switchOf(again, "5 River Side Ave.").isChecked());
        // The other account keeps its value, which shows the change was sent for one account only.
        assertTrue(switchOf(again, "12 Green Yard St.").isChecked());
        // Only the start and end of the line are matched, since the token between them is
        // generated at run time.
        assertTrue(api.log.toString(), api.log.stream().anyMatch(l -> l.startsWith("GET /2.0/settings/notification_settings?token=stand-in-fcm-")
                && l.endsWith("&category_id=1&notification_ids=11 200")));
    }

    /** With the app's notifications off the screen offers the system's notification settings, and its rows open nothing. */
    @Test
    public void notificationsOffLinkToTheSystemSettings() throws Exception {
        serve(seed, 0);
        // The Robolectric NotificationManager shadow reports the app's notifications as disabled
        // before the screen opens.
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Activity notifications = openShowing(settingsScreen(mainScreen()), "Notification settings", "New receipt");
        tap(notifications, "New receipt");
        // Waiting 1000 ms with no BaseActivity start shows that tapping the category row is
        // ignored.
        assertNull("no switches while notifications are off", awaitStart(BaseActivity.class, 1000));
        tap(notifications, notifications.getString(R.string.info_settings_notification_action_enable));
        // The enable action starts a system screen rather than a BaseActivity, so it is read
        // straight from the application shadow's started intents.
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertNotNull(system);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        // EXTRA_APP_PACKAGE must name this app's own package.
        assertEquals(app().getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Refuse paper receipts: each account's flag is read, a change is sent for that account and shows on reopening. */
    @Test
    public void paperReceiptsRefusalIsReadAndChanged() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        Activity paper = openShowing(settings, "Refuse paper receipts", "12 Green Yard St.");
        assertTrue(screenTexts(paper).contains("Receipts only in the app, without paper copies"));
        // The seed has refusal off for 12 Green Yard St. and on for 5 River Side Ave., so tapping
        // the first sends true.
        assertFalse(switchOf(paper, "12 Green Yard St.").isChecked());
        assertTrue(switchOf(paper, "5 River Side Ave.").isChecked());
        tap(paper, "12 Green Yard St.");
        settleUntil(() -> requests.contains("POST /2.0/settings/refusal_of_paper_receipts 200"), 5000);
        // The logged body holds only the new value: off before the tap gives {"value":true}.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/settings/refusal_of_paper_receipts 200 {\"value\":true}"));
        paper.onBackPressed();
        // Reopening from the settings list reads the flag from the server again, so the switch
        // being on shows the change was kept there.
        Activity again = openShowing(settings, "Refuse paper receipts", "12 Green Yard St.");
        assertTrue(switchOf(again, "12 Green Yard St.").isChecked());
    }

    /** App theme: the choice is kept where every screen reads its start theme, the open screen takes it, and so does the next one. */
    @Test
    public void appThemeChoiceIsKeptAndTaken() throws Exception {
        serve(seed, 0);
        Activity settings = settingsScreen(mainScreen());
        // The cast holds for this screen and gives access to getCurrentTheme and getStartTheme.
        BaseActivity themeScreen = (BaseActivity) openShowing(settings, "App theme", "Dark");
        tap(themeScreen, "Dark");
        // Dark is stored as mode 2. The default of -1 makes a missing key fail here.
        assertEquals(2, themePrefs().getInt("theme", -1));
        assertTrue(themeScreen.getCurrentTheme() instanceof DarkTheme);
        // Both the activity and its fragment report the dark theme without the screen being
        // reopened.
        assertTrue(fragment(themeScreen, AppThemeSettingsFragment.class).getTheme() instanceof DarkTheme);
        // Choosing a fixed theme turns off the row that follows the system.
        assertFalse("the system row turns off", switchOf(themeScreen, themeScreen.getString(R.string.setting_app_theme_default_system)).isChecked());
        themeScreen.onBackPressed();
        BaseActivity again = (BaseActivity) openShowing(settings, "App theme", "Light");
        // The new screen takes its start theme from the stored mode, so it is dark before any tap.
        assertTrue("the next screen starts dark", again.getCurrentTheme() instanceof DarkTheme);
        tap(again, "Light");
        // Light is stored as mode 1.
        assertEquals(1, themePrefs().getInt("theme", -1));
        assertTrue(again.getCurrentTheme() instanceof LightTheme);
    }

    /** The stored mode maps to the theme: 0 the system's (night: dark), 1 light, 2 dark, anything else light; turning the system row off keeps the system's current one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-night-xhdpi")
    public void themeModeMapsToTheTheme() throws Exception {
        // The night qualifier makes the system theme dark, so mode 0 must map to DarkTheme here.
        serve(seed, 0);
        BaseActivity themeScreen = (BaseActivity) openShowing(settingsScreen(mainScreen()), "App theme", "Dark");
        // Indexed by mode: 0 follows the night system and gives dark, 1 gives light, 2 gives dark,
        // and 3, which no choice stores, falls back to light.
        Class<?>[] expected = {DarkTheme.class, LightTheme.class, DarkTheme.class, LightTheme.class};
        for (int mode = 0; mode < expected.length; mode++) {
            // commit writes synchronously, so the next getStartTheme call already reads the new
            // mode.
            themePrefs().edit().putInt("theme", mode).commit();
            assertEquals("mode " + mode, expected[mode], themeScreen.getStartTheme().getClass());
        }
        // Mode 0 puts the system row back on before it is toggled.
        themePrefs().edit().putInt("theme", 0).commit();
        String system = themeScreen.getString(R.string.setting_app_theme_default_system);
        assertTrue(switchOf(themeScreen, system).isChecked());
        tap(themeScreen, system);
        // The system is in night mode, so turning the row off stores mode 2, dark. Turning it on
        // again stores 0.
        assertEquals("following the system is off, its dark theme kept", 2, themePrefs().getInt("theme", -1));
        tap(themeScreen, system);
        assertEquals(0, themePrefs().getInt("theme", -1));
    }

    /** More → Tech support → a topic: an e-mail to the support address with the topic and the support information the app collects. */
    @Test
    public void techSupportWritesAnEmail() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        tap(main, "Tech support");
        // Cleared so the check at the end counts only requests made for the chosen topic.
        requests.clear();
        tap(main, "Report a problem");
        // A one-element array, because the lambda below cannot assign a local variable.
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop ends on the first
        // intent started after the tap.
        settleUntil(() -> (chooser[0] = shadowOf(app()).getNextStartedActivity()) != null, 5000);
        assertNotNull("an e-mail chooser; requests " + requests, chooser[0]);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // SENDTO with a bare mailto: URI leaves the choice to mail apps, and the recipient comes
        // from EXTRA_EMAIL.
        assertEquals("mailto:", String.valueOf(mail.getData()));
        assertEquals(List.of(main.getString(R.string.tech_support_recipient_email)), List.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Problem report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body must carry the account number 100200, the login and the app version.
        assertTrue(body, body.contains("Personal account: 100200") && body.contains("E-mail: " + LOGIN) && body.contains("App version: 2.7.3"));
        // The organization and apartment are fetched to build the body.
        assertTrue(requests.toString(), requests.containsAll(List.of("GET /2.0/organization 200", "GET /2.0/apartment 200")));
    }

    /** The version label on More shows the version; tapping it does nothing, the server switch being for the staging host only. */
    @Test
    public void versionLabelShowsTheVersion() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        TextView version = main.findViewById(R.id.versionTV);
        assertEquals("Version 2.7.3", version.getText().toString());
        // No click listener is set on the label, so a tap has nothing to run.
        assertFalse(version.hasOnClickListeners());
    }

    /**
     * The rate prompt on a form's notification (as SwitchTask 21 shows it after an appeal is made): its like/dislike row only
     * when RATE_APP_NEXT_DATE has passed; a dislike sends the rating and puts the next prompt 30 days on, then "Write to us"
     * sends a comment to that rating.
     */
    @Test
    public void ratePromptFollowsItsScheduleAndSendsRatingThenComment() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // The presenter keeps the prompt schedule and the last rating id in its storage
        // preferences, which are read below.
        app.dispatch.RateAppPresenter presenter = main.getRateAppPresenter();
        ru.selratra.sdk.uikit.view.AppNotificationView note = main.getBinding().appNotificationView;
        String question = main.getString(R.string.rate_by_likes_question);
        // A Kotlin Function0 has to return Unit.INSTANCE. This callback sends the fixed comment
        // through updateRating.
        kotlin.jvm.functions.Function0<kotlin.Unit> writeToUs = () -> {
            presenter.updateRating("Please add a dark icon set");
            return kotlin.Unit.INSTANCE;
        };
        // Called with the notification view, icon, title, the action key "appeals_created", icon
        // color, presenter, an empty callback and writeToUs; the action key shows up again in the
        // saved rating.
        androidx.datastore.preferences.protobuf.g1_2.k(note, R.drawable.ic_notification_appeals, "The appeal has been created", "appeals_created",
                R.color.appNotificationColorIcon, presenter, () -> kotlin.Unit.INSTANCE, writeToUs);
        settle(300);
        // The first showing is due, so the like row with the question is present.
        assertTrue("due: the like row shows", screenTexts(main).contains(question));
        // Taken before the click, so the stored next date must fall between before plus the delay
        // and the current time plus the delay.
        long before = System.currentTimeMillis();
        note.findViewById(R.id.dislikeIV).performClick();
        settleUntil(() -> requests.contains("POST /2.0/app-rating/save 200"), 5000);
        String saved = api.log.stream().filter(l -> l.startsWith("POST /2.0/app-rating/save 200")).findFirst().orElse("none");
        assertTrue(saved, saved.contains("\"action\":\"appeals_created\"") && saved.contains("\"like\":false") && saved.contains("\"app_version\":\"2.7.3\""));
        long next = presenter.storage.getPrefs().getLong("RATE_APP_NEXT_DATE", 0);
        // RateDelay.LONG.kind is added as milliseconds; by the test's description it is 30 days.
        assertTrue("next prompt in 30 days", next >= before + rateapp.RateDelay.LONG.kind && next <= System.currentTimeMillis() + rateapp.RateDelay.LONG.kind);
        // The rating id comes back from the save call and is stored later, so the test waits until
        // it is non-zero.
        settleUntil(() -> presenter.storage.getPrefs().getInt("RATE_APP_RATING_ID", 0) != 0, 2000);
        int ratingId = presenter.storage.getPrefs().getInt("RATE_APP_RATING_ID", 0);
        // After a dislike, the action_rate_bad text is the button that runs writeToUs.
        tap(main, main.getString(R.string.action_rate_bad));
        settleUntil(() -> requests.contains("POST /2.0/app-rating/update 200"), 5000);
        // The update pairs the stored rating id with the comment, for example {"rating_id":7,...}
        // when 7 was stored.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/app-rating/update 200 {\"rating_id\":" + ratingId + ",\"comment\":\"Please add a dark icon set\"}"));
        // The same notification shown again inside the 30 days.
        androidx.datastore.preferences.protobuf.g1_2.k(note, R.drawable.ic_notification_appeals, "The appeal has been created", "appeals_created",
                R.color.appNotificationColorIcon, presenter, () -> kotlin.Unit.INSTANCE, writeToUs);
        settle(300);
        // The next date now lies in the future, so no like row shows.
        assertFalse("not due: no like row", screenTexts(main).contains(question));
    }

    // --- helpers -------------------------------------------------------------------------------

    /** More → Settings, once its rows show. */
    private Activity settingsScreen(MainActivity main) throws Exception {
        // Settings is a row on More, so More must be tapped first.
        tap(main, "More");
        // Waiting for the last row makes sure the whole server list has loaded.
        return openShowing(main, "Settings", ROWS[ROWS.length - 1]);
    }

    /**
     * Must be the same preferences file the theme manager writes, or every read returns the -1
     * default.
     */
    private static android.content.SharedPreferences themePrefs() {
        return app().getSharedPreferences("selratra-sdk-uikit-theme-manager", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, returns the first
     * instance of the class and throws AssertionError when there is none.
     */
    private static <T> T fragment(Activity a, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The shown texts of the activity's window, in order. */

    /** The switch row whose title is the text. */
    private static SettingsSwitchableView switchOf(Activity a, String title) {
        // Gathers every view under the decor view; seen then skips switch rows that are not shown.
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (View v : views) {
            if (!(v instanceof SettingsSwitchableView) || !seen(v)) continue;
            List<View> inner = new ArrayList<>();
            collect(v, inner);
            // The first shown switch row with a descendant TextView exactly equal to the title
            // wins.
            for (View t : inner) if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) return (SettingsSwitchableView) v;
        }
        // The failure message lists the screen's texts to show what was there instead.
        throw new AssertionError("no switch " + title + " in " + screenTexts(a));
    }
}
