/*
 * Runs the app under Robolectric against a local HTTP API server, taps through screens as a user
 * would, and checks both what is shown and what the server recorded. Each test calls serve(seed,
 * 0) before any screen opens. The private helpers reach the profile, password, deletion and PIN
 * screens by tapping, then start the activity intent that the tap produced. Server effects are
 * checked in the requests and api.log lists, which hold lines of the form "METHOD path status",
 * and by direct HTTP calls (get, signIn) that bypass the app. Local effects are read from
 * SecurePrefs.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.secure.SecurePrefs;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

/** The accounts area's jobs (profile, log out, password, account deletion, account switch, PIN), through the app from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountsJobsTest extends AppTestBase {

    /**
     * Every label and value must be one of the trimmed visible texts, the profile request must
     * have returned 200, and the values must be those the server holds for LOGIN.
     */
    @Test
    public void profileShowsTheUsersRows() throws Exception {
        serve(seed, 0);
        Activity profile = profile();
        assertTrue("profile requested: " + requests, requests.contains("GET /2.0/profile 200"));
        // texts is called again for each entry, so every check reads the windows as they are at
        // that moment. A row counts only on an exact, whole-text match.
        for (String text : new String[] {"Name", "Anna Resident", "E-mail", LOGIN, "Phone", "+1 555 0100", "Change password", "Delete account", "Log out"}) {
            assertTrue(text + " shown: " + texts(profile), texts(profile).contains(text));
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        serve(seed, 0);
        Activity profile = profile();
        // The session id and device token are read before logging out, because logout clears them
        // and they are needed afterwards to question the server.
        String session = prefs().getPrefs().getString("SESSION_ID", "");
        String device = devices().get(LOGIN);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted first, so the final count of zero shows that logout cancels
        // notifications rather than that none existed.
        nm.notify(1, new Notification.Builder(app(), "selratra_notification_common").setContentTitle("New receipt").build());
        tap(profile, "Log out");
        assertNotNull("login screen after logout; requests " + requests, awaitStart(LoginActivity.class, 10000));
        // The logout request must carry the saved device token as its token query parameter, and
        // api.log keeps the whole line with its status.
        assertTrue("logout sent with the device token: " + api.log, api.log.contains("GET /2.0/logout?token=" + device + " 200"));
        assertTrue("device unregistered: " + requests, requests.contains("DELETE /2.0/device-registration/token 200"));
        assertFalse(devices().containsKey(LOGIN));
        // The old Session-Id, sent directly without the app, must now get 401, so the server ended
        // the session and not only the app's copy.
        assertEquals(401, get("/2.0/profile", session));
        // Reading with the default "" means that a removed key and a key emptied to "" both pass.
        for (String key : new String[] {"SESSION_ID", "TOKEN", "ACCOUNT_ID", "ORGANIZATION_ID", "login"}) {
            assertEquals(key + " cleared", "", prefs().getPrefs().getString(key, ""));
        }
        assertEquals("notifications cancelled", 0, shadowOf(nm).size());
    }

    @Test
    public void changePasswordStoresTheNewSession() throws Exception {
        serve(seed, 0);
        Activity screen = changePassword();
        // The old token is kept so that the value stored after the change can be compared with it.
        String oldToken = prefs().getPrefs().getString("TOKEN", "");
        type(screen, R.id.currentPasswordInputView, PASSWORD);
        type(screen, R.id.newPasswordInputView, "newpass1");
        type(screen, R.id.repeatingNewPasswordInputView, "newpass1");
        screen.findViewById(R.id.changePasswordButton).performClick();
        settleUntil(() -> texts(screen).contains(screen.getString(R.string.change_password_success)), 10000);
        assertTrue("success shown: " + texts(screen), texts(screen).contains(screen.getString(R.string.change_password_success)));
        // The JSON body is matched as exact text, so the field order login, oldPassword,
        // newPassword and the lack of spaces both matter.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/changePassword 200 {\"login\":\"" + LOGIN + "\",\"oldPassword\":\"" + PASSWORD + "\",\"newPassword\":\"newpass1\"}"));
        String token = prefs().getPrefs().getString("TOKEN", "");
        // The new token must be present and different, which shows the app stored the session
        // returned by the change.
        assertFalse("a new token stored", token.isEmpty() || token.equals(oldToken));
        assertEquals("the new session works", 200, get("/2.0/profile", prefs().getPrefs().getString("SESSION_ID", "")));
        // The server is checked directly: the old password now gets 400 and the new one gets 200.
        assertEquals("old password refused", 400, signIn(LOGIN, PASSWORD));
        assertEquals("new password accepted", 200, signIn(LOGIN, "newpass1"));
    }

    @Test
    public void changePasswordShowsTheServersError() throws Exception {
        serve(seed, 0);
        Activity screen = changePassword();
        type(screen, R.id.currentPasswordInputView, "wrong1");
        type(screen, R.id.newPasswordInputView, "newpass1");
        type(screen, R.id.repeatingNewPasswordInputView, "newpass1");
        screen.findViewById(R.id.changePasswordButton).performClick();
        // The error text is the one the server sends, shown as it is, so the wait checks for that
        // wording.
        settleUntil(() -> texts(screen).contains("The current password is wrong"), 10000);
        assertTrue("the server's error shown: " + texts(screen), texts(screen).contains("The current password is wrong"));
        // The request was refused with 400 and the original password still signs in, so nothing
        // changed on the server.
        assertTrue(requests.contains("POST /2.0/changePassword 400"));
        assertEquals(200, signIn(LOGIN, PASSWORD));
    }

    /** The code's own checks: the button waits for all three fields, and a repeat that differs is not sent. */
    @Test
    public void changePasswordChecksItsFields() throws Exception {
        serve(seed, 0);
        Activity screen = changePassword();
        View button = screen.findViewById(R.id.changePasswordButton);
        type(screen, R.id.currentPasswordInputView, PASSWORD);
        // the field's toggle shows the password and masks it again, its icon with it
        EditText current = ((KeyInputColumnView) screen.findViewById(R.id.currentPasswordInputView)).getInput();
        // The toggle is searched only inside the current-password field, by its content
        // description, so the first match belongs to that field and not to the other two.
        ArrayList<View> toggles = new ArrayList<>();
        screen.findViewById(R.id.currentPasswordInputView).findViewsWithText(toggles, "Show password", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView toggle = (ImageView) toggles.get(0);
        toggle.performClick();
        // Each click flips both the transformation method and the icon resource. Checking both
        // directions shows a real toggle rather than a one-way switch.
        assertFalse(current.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertEquals(R.drawable.ic_toggle_pass_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(current.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertEquals(R.drawable.ic_toggle_pass_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        type(screen, R.id.newPasswordInputView, "newpass1");
        // With the repeat field still empty, the button stays disabled.
        assertFalse("button off with an empty field", button.isEnabled());
        // A repeat that differs still enables the button, because enabling looks only at whether
        // the fields are filled. The mismatch is caught on click.
        type(screen, R.id.repeatingNewPasswordInputView, "newpass2");
        assertTrue(button.isEnabled());
        button.performClick();
        // A fixed wait is used here because no server response is expected to arrive.
        settle(500);
        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.change_password_repeat_error)));
        // Neither a 200 nor a 400 change request appears, which shows the mismatch stopped the
        // request before it was sent.
        assertFalse("nothing sent: " + requests, requests.contains("POST /2.0/changePassword 200") || requests.contains("POST /2.0/changePassword 400"));
    }

    @Test
    public void deleteAccountRemovesTheUser() throws Exception {
        serve(seed, 0);
        Activity screen = deleteAccount();
        type(screen, R.id.passwordKeyInputColumnView, PASSWORD);
        screen.findViewById(R.id.deleteAccountButton).performClick();
        // The wait lets the confirmation dialog appear; texts reads every window root, so the
        // dialog's confirm button can be found.
        settle(300);
        tap(screen, screen.getString(R.string.confirm));
        settleUntil(() -> texts(screen).contains("Your account has been deleted"), 10000);
        // The body holds only the password; the session identifies the user.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/delete_user 200 {\"password\":\"" + PASSWORD + "\"}"));
        // The session is already cleared while the deletion message is still on screen, before the
        // user continues.
        assertEquals("", prefs().getPrefs().getString("SESSION_ID", ""));
        tap(screen, screen.getString(R.string.action_continue));
        assertNotNull("login screen after deletion", awaitStart(LoginActivity.class, 5000));
        // The deleted login is refused when signing in directly.
        assertEquals("the login is refused", 400, signIn(LOGIN, PASSWORD));
    }

    @Test
    public void deleteAccountShowsTheServersError() throws Exception {
        serve(seed, 0);
        Activity screen = deleteAccount();
        type(screen, R.id.passwordKeyInputColumnView, "wrong1");
        screen.findViewById(R.id.deleteAccountButton).performClick();
        settle(300);
        tap(screen, screen.getString(R.string.confirm));
        KeyInputColumnView field = screen.findViewById(R.id.passwordKeyInputColumnView);
        // The error is waited for on the field itself, not on the screen's texts.
        settleUntil(field::isErrorShown, 10000);
        assertEquals("Wrong password", String.valueOf(field.getError().getText()));
        // The wrong password still comes back with a 200 status, so the status alone does not mark
        // this failure; the field's text does.
        assertTrue(requests.contains("POST /2.0/delete_user 200"));
        assertEquals(200, signIn(LOGIN, PASSWORD));
    }

    @Test
    public void switchingAccountLoadsItsMenu() throws Exception {
        serve(seed, 0);
        // Header recording is installed before the main screen opens, so every later request is
        // captured with its Account-Id and Organization-Id.
        List<String> headers = recordHeaders();
        MainActivity main = mainScreen();
        tap(main, "12 Green Yard St.");
        settleUntil(() -> texts(main).contains("5 River Side Ave."), 5000);
        assertTrue("accounts listed: " + requests, requests.contains("GET /2.0/profile/accounts 200"));
        // Clearing the list means the menu request checked below comes from the switch and not
        // from the first start.
        requests.clear();
        tap(main, "5 River Side Ave.");
        // Switching starts a new MainActivity and finishes the current one.
        Intent restarted = awaitStart(MainActivity.class, 10000);
        assertNotNull("MainActivity restarts; requests " + requests, restarted);
        assertTrue(main.isFinishing());
        assertTrue("the other account's menu: " + requests, requests.contains("GET /2.0/menu 200"));
        // The menu request carries the new account 8 and organization 4, and SecurePrefs holds the
        // same ids as strings.
        assertTrue("menu asked for account 8 of organization 4: " + headers, headers.contains("/2.0/menu Account-Id=8 Organization-Id=4"));
        assertEquals("8", prefs().getAccountId());
        assertEquals("4", prefs().getOrganizationId());
        assertEquals("5 River Side Ave.", prefs().getPrefs().getString("ORGANIZATION_ADDRESS", ""));
        // The recorded intent is launched here so that the new activity's bottom menu and first
        // tab can be read.
        MainActivity next = (MainActivity) start(restarted);
        settle(1000);
        android.view.Menu menu = next.getBinding().mainBottomNavigationView.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
        // Both the tab titles and their order are part of the check.
        assertEquals(java.util.Arrays.asList("Receipts", "Meters", "News", "Requests", "More"), titles);
        // its first tab, Receipts, shows the new account's receipts
        settleUntil(() -> find(next, "March 2024") != null, 10000);
        assertNotNull("account 8's receipts; requests " + requests, find(next, "March 2024"));
    }

    @Test
    public void pinTurnedOnChangedAndOff() throws Exception {
        serve(seed, 0);
        ActivityController<BaseActivity> settings = pinSettings(mainScreen());
        tap(settings.get(), "Turn on PIN code");
        // Turning the PIN on takes the four digits, then the same four again.
        pinScreen("1", "2", "3", "4", "1", "2", "3", "4");
        // The screen is paused and resumed before each check so that its rows show the stored
        // state again.
        settings.pause().resume();
        assertTrue("PIN on", prefs().isPinSet());
        // The PIN is kept under "pin" as its digit string.
        assertEquals("1234", prefs().getPrefs().getString("pin", ""));
        assertTrue(texts(settings.get()).toString(), texts(settings.get()).contains("Turn off PIN code"));
        // change: the stored PIN first (a wrong one is refused), then the new one twice
        tap(settings.get(), "Change the PIN code");
        // A wrong current PIN shows a toast and leaves the same screen open for another try.
        Activity change = pinScreen("9", "9", "9", "9");
        assertEquals(change.getString(R.string.pin_setup_wrong_current), ShadowToast.getTextOfLatestToast());
        // The twelve taps are the current PIN, the new PIN, and its repeat: 1234, 5678, 5678.
        for (String d : new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "5", "6", "7", "8"}) tap(change, d);
        assertTrue(change.isFinishing());
        assertEquals("5678", prefs().getPrefs().getString("pin", ""));
        // off: the stored PIN asked for
        settings.pause().resume();
        tap(settings.get(), "Turn off PIN code");
        // Turning the PIN off asks for the stored PIN only once.
        pinScreen("5", "6", "7", "8");
        settings.pause().resume();
        assertFalse("PIN off", prefs().isPinSet());
        assertTrue(texts(settings.get()).contains("Turn on PIN code"));
    }

    /** A new PIN is kept only when its repeat matches: a differing repeat is refused and asked for again. */
    @Test
    public void pinConfirmationMustMatch() throws Exception {
        serve(seed, 0);
        ActivityController<BaseActivity> settings = pinSettings(mainScreen());
        tap(settings.get(), "Turn on PIN code");
        // The repeat 4321 does not match 1234, so this screen finishes with the mismatch toast and
        // another PIN screen opens.
        Activity first = pinScreen("1", "2", "3", "4", "4", "3", "2", "1");
        assertTrue(first.isFinishing());
        assertEquals(first.getString(R.string.pin_setup_mismatch), ShadowToast.getTextOfLatestToast());
        assertFalse("PIN not set", prefs().isPinSet());
        // No digits are tapped here; the helper only opens the next screen.
        Activity again = pinScreen();
        assertTrue("the repeat asked for again: " + texts(again), texts(again).contains(again.getString(R.string.pin_setup_repeat)));
        // Four digits complete the setup, so the first entry 1234 was kept and only the repeat is
        // asked for again.
        for (String d : new String[] {"1", "2", "3", "4"}) tap(again, d);
        assertTrue(prefs().isPinSet());
        assertEquals("1234", prefs().getPrefs().getString("pin", ""));
    }

    @Test
    public void fingerprintSwitchFollowsTheDevice() throws Exception {
        serve(seed, 0);
        ActivityController<BaseActivity> settings = pinSettings(mainScreen());
        tap(settings.get(), "Turn on PIN code");
        pinScreen("1", "2", "3", "4", "1", "2", "3", "4");
        settings.pause().resume();
        androidx.appcompat.widget.SwitchCompat finger = settings.get().findViewById(R.id.settingFingerTextView);
        // no fingerprint on the device: the switch goes back and the device settings are offered
        finger.performClick();
        settle(300);
        // The switch turns back off, the no-fingerprint message is shown, and FINGER_STATE stays
        // false.
        assertFalse(finger.isChecked());
        assertTrue(texts(settings.get()).toString(), texts(settings.get()).contains(settings.get().getString(R.string.no_finger)));
        assertFalse(prefs().getPrefs().getBoolean("FINGER_STATE", false));
        // a device that reports an enrolled fingerprint keeps the choice
        android.hardware.fingerprint.FingerprintManager fm = (android.hardware.fingerprint.FingerprintManager) app().getSystemService(Context.FINGERPRINT_SERVICE);
        org.robolectric.shadows.ShadowFingerprintManager device = org.robolectric.shadow.api.Shadow.extract(fm);
        // The shadow now reports hardware and one enrolled fingerprint, so the same click is kept.
        device.setIsHardwareDetected(true);
        device.setDefaultFingerprints(1);
        finger.performClick();
        settle(300);
        assertTrue(finger.isChecked());
        assertTrue(prefs().getPrefs().getBoolean("FINGER_STATE", false));
        // After a pause and resume the switch is set again from FINGER_STATE.
        settings.pause().resume();
        assertTrue("shown from the stored state", finger.isChecked());
    }

    @Test
    public void pinLockAtTheNextStart() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        ActivityController<BaseActivity> settings = pinSettings(main);
        tap(settings.get(), "Turn on PIN code");
        pinScreen("1", "2", "3", "4", "1", "2", "3", "4");
        // The app is launched again with the PIN still set, so the PIN pad must come after the
        // splash.
        Activity splash = launchApp();
        settleUntil(() -> texts(splash).contains(splash.getString(R.string.pin_code_title_enter)), 10000);
        assertTrue("the PIN pad after the splash: " + texts(splash), texts(splash).contains(splash.getString(R.string.pin_code_title_enter)));
        for (String d : new String[] {"1", "1", "1", "1"}) tap(splash, d);
        assertEquals(splash.getString(R.string.pin_code_message_current_error), ShadowToast.getTextOfLatestToast());
        // awaitStart returns null when no MainActivity starts within 500 ms, so a wrong PIN lets
        // nobody in.
        assertEquals("no way in with a wrong PIN", null, awaitStart(MainActivity.class, 500));
        for (String d : new String[] {"1", "2", "3", "4"}) tap(splash, d);
        assertNotNull("the right PIN opens the app", awaitStart(MainActivity.class, 5000));
    }

    @Test
    public void pinResetSignsOut() throws Exception {
        serve(seed, 0);
        ActivityController<BaseActivity> settings = pinSettings(mainScreen());
        tap(settings.get(), "Turn on PIN code");
        pinScreen("1", "2", "3", "4", "1", "2", "3", "4");
        Activity splash = launchApp();
        // Tapping the pin_alert_title text opens pin_alert_message with a reset action. Reset
        // signs out: the login screen opens, the PIN is cleared and the session is emptied.
        settleUntil(() -> texts(splash).contains(splash.getString(R.string.pin_alert_title)), 10000);
        tap(splash, splash.getString(R.string.pin_alert_title));
        assertTrue(texts(splash).toString(), texts(splash).contains(splash.getString(R.string.pin_alert_message)));
        tap(splash, splash.getString(R.string.reset));
        assertNotNull("login screen after the reset", awaitStart(LoginActivity.class, 5000));
        assertFalse(prefs().isPinSet());
        assertEquals("", prefs().getPrefs().getString("SESSION_ID", ""));
    }

    // --- the way there, as a resident taps

    /** More, then Profile: the profile screen with its rows loaded. */
    private Activity profile() throws Exception {
        MainActivity main = mainScreen();
        tap(main, "More");
        tap(main, "Profile");
        // awaitStart gives the intent that the tap started, or null when none starts within the
        // limit, which the assert after it turns into a failure.
        Intent screen = awaitStart(BaseActivity.class, 5000);
        assertNotNull("profile opens; requests " + requests, screen);
        Activity profile = start(screen);
        // Waiting for the user's name means callers get a profile that has already loaded its
        // rows.
        settleUntil(() -> texts(profile).contains("Anna Resident"), 10000);
        return profile;
    }

    /** The PIN settings screen, opened with the key its row in the settings list opens (settings/requestable/SwitchCallback kind 0). */
    private ActivityController<BaseActivity> pinSettings(MainActivity main) throws Exception {
        toolbar.ToolbarButtons.setRightButton(main, new auth.biometric.StepScreenKey(new auth.biometric.StepKey(0)));
        Intent screen = awaitStart(BaseActivity.class, 5000);
        assertNotNull("PIN settings open", screen);
        // setup takes the activity through create, start and resume. The controller is returned so
        // that tests can pause and resume it to refresh its rows.
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, screen).setup();
        settle(300);
        return c;
    }

    /** The PIN screen just opened, with the digits tapped. */
    private Activity pinScreen(String... digits) throws Exception {
        // With no digits given, this only opens the next PIN screen, so tests can inspect it
        // first.
        Intent screen = awaitStart(BaseActivity.class, 5000);
        assertNotNull("PIN screen opens", screen);
        Activity a = start(screen);
        settle(300);
        for (String d : digits) tap(a, d);
        return a;
    }

    /**
     * This goes through profile(), so each call starts from a fresh main screen.
     */
    private Activity changePassword() throws Exception {
        tap(profile(), "Change password");
        Activity screen = start(awaitStart(BaseActivity.class, 5000));
        settle(300);
        return screen;
    }

    private Activity deleteAccount() throws Exception {
        tap(profile(), "Delete account");
        Activity screen = start(awaitStart(BaseActivity.class, 5000));
        settle(300);
        return screen;
    }

    /**
     * setText on the inner EditText fires its text watchers just as typing would, so the screen's
     * checks run.
     */
    private static void type(Activity a, int id, String text) {
        ((KeyInputColumnView) a.findViewById(id)).getInput().setText(text);
    }

    private static SecurePrefs prefs() {
        // Each call fetches SecurePrefs from the app component's provider, so every read sees what
        // the app stored.
        return ((BaseApp) app()).appComponent().getSecurePrefsProvider().get();
    }

    /** The shown texts of the activity's windows (dialogs too). */
    private static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        // WindowManagerGlobal's private mViews list is read by reflection so that dialog windows
        // count as well as the activity's own window. Only shown roots are walked.
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) if (r.isShown()) collect(r, views);
        List<String> out = new ArrayList<>();
        // Each text is trimmed, so surrounding whitespace in a layout does not break exact
        // matches.
        for (View v : views) if (v instanceof TextView && seen(v)) out.add(String.valueOf(((TextView) v).getText()).trim());
        return out;
    }

    /** From now on, each request's path with the Account-Id and Organization-Id it carried. */
    private List<String> recordHeaders() throws Exception {
        // A copy-on-write list is used because the server's handler thread adds to it while the
        // test thread reads it.
        List<String> out = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer http = (com.sun.net.httpserver.HttpServer) field(api, "server");
        java.lang.reflect.Method handle = stubs.api.ApiServer.class.getDeclaredMethod("logged", com.sun.net.httpserver.HttpExchange.class);
        handle.setAccessible(true);
        stubs.api.ApiServer target = api;
        // The root context is replaced so that each request is recorded first and then passed to
        // the server's private logged method, which keeps the responses unchanged.
        http.removeContext("/");
        http.createContext("/", ex -> {
            // getFirst returns null for a missing header, so such a request is recorded as
            // "Account-Id=null".
            out.add(ex.getRequestURI().getPath() + " Account-Id=" + ex.getRequestHeaders().getFirst("Account-Id") + " Organization-Id=" + ex.getRequestHeaders().getFirst("Organization-Id"));
            try {
                handle.invoke(target, ex);
            } catch (ReflectiveOperationException e) {
                throw new java.io.IOException(e);
            } finally {
                // The line is added in finally, in the same "METHOD path status" form, so requests
                // stays complete even when handling throws.
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getResponseCode());
            }
        });
        return out;
    }

    /** A GET to the stand-in with the given Session-Id, as another client would make it: the status. */
    private int get(String path, String session) throws Exception {
        // Dropping the leading slash joins the path to url the same way signIn joins
        // "2.0/authentication".
        HttpURLConnection c = (HttpURLConnection) new URL(url + path.substring(1)).openConnection();
        c.setRequestProperty("Session-Id", session);
        // getResponseCode returns 4xx statuses without throwing, so refusals come back as plain
        // numbers.
        return c.getResponseCode();
    }

    private int signIn(String login, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "2.0/authentication").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The JSON is built by concatenation, so login and password must not contain quotes. The
        // returned status is 200 when the pair is accepted and 400 when it is refused, as the
        // tests use it.
        c.getOutputStream().write(("{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return c.getResponseCode();
    }
}
