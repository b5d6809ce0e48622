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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

/** The accounts area's jobs (profile, log out, password, account deletion, account switch, PIN), through the app from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountsJobsTest extends AppTestBase {

    @Test
    public void profileShowsTheUsersRows() throws Exception {
        serve(seed, 0);
        Activity profile = profile();
        assertTrue("profile requested: " + requests, requests.contains("GET /2.0/profile 200"));
        for (String text : new String[] {"Name", "Anna Resident", "E-mail", LOGIN, "Phone", "+1 555 0100", "Change password", "Delete account", "Log out"}) {
            assertTrue(text + " shown: " + texts(profile), texts(profile).contains(text));
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        serve(seed, 0);
        Activity profile = profile();
        String session = prefs().getPrefs().getString("SESSION_ID", "");
        String device = devices().get(LOGIN);
        tap(profile, "Log out");
        assertNotNull("login screen after logout; requests " + requests, awaitStart(LoginActivity.class, 10000));
        assertTrue("logout sent with the device token: " + api.log, api.log.contains("GET /2.0/logout?token=" + device + " 200"));
        assertTrue("device unregistered: " + requests, requests.contains("DELETE /2.0/device-registration/token 200"));
        assertFalse(devices().containsKey(LOGIN));
        assertEquals(401, get("/2.0/profile", session));
    }

    /** What logout clears on the phone: the stored session, token and account, and the notifications shown. */
    @Test
    public void logoutClearsSessionAndNotifications() throws Exception {
        serve(seed, 0);
        Activity profile = profile();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(1, new Notification.Builder(app(), "selratra_notification_common").setContentTitle("New receipt").build());
        assertFalse(prefs().getPrefs().getString("TOKEN", "").isEmpty());
        tap(profile, "Log out");
        awaitStart(LoginActivity.class, 10000);
        for (String key : new String[] {"SESSION_ID", "TOKEN", "ACCOUNT_ID", "ORGANIZATION_ID", "login"}) {
            assertEquals(key + " cleared", "", prefs().getPrefs().getString(key, ""));
        }
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void changePasswordStoresTheNewSession() throws Exception {
        serve(seed, 0);
        Activity screen = changePassword();
        String oldToken = prefs().getPrefs().getString("TOKEN", "");
        type(screen, R.id.currentPasswordInputView, PASSWORD);
        type(screen, R.id.newPasswordInputView, "newpass1");
        type(screen, R.id.repeatingNewPasswordInputView, "newpass1");
        screen.findViewById(R.id.changePasswordButton).performClick();
        settleUntil(() -> texts(screen).contains(screen.getString(R.string.change_password_success)), 10000);
        assertTrue("success shown: " + texts(screen), texts(screen).contains(screen.getString(R.string.change_password_success)));
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/changePassword 200 {\"login\":\"" + LOGIN + "\",\"oldPassword\":\"" + PASSWORD + "\",\"newPassword\":\"newpass1\"}"));
        String token = prefs().getPrefs().getString("TOKEN", "");
        assertFalse("a new token stored", token.isEmpty() || token.equals(oldToken));
        assertEquals("the new session works", 200, get("/2.0/profile", prefs().getPrefs().getString("SESSION_ID", "")));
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
        settleUntil(() -> texts(screen).contains("The current password is wrong"), 10000);
        assertTrue("the server's error shown: " + texts(screen), texts(screen).contains("The current password is wrong"));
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
        type(screen, R.id.newPasswordInputView, "newpass1");
        assertFalse("button off with an empty field", button.isEnabled());
        type(screen, R.id.repeatingNewPasswordInputView, "newpass2");
        assertTrue(button.isEnabled());
        button.performClick();
        settle(500);
        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.change_password_repeat_error)));
        assertFalse("nothing sent: " + requests, requests.contains("POST /2.0/changePassword 200") || requests.contains("POST /2.0/changePassword 400"));
    }

    @Test
    public void deleteAccountRemovesTheUser() throws Exception {
        serve(seed, 0);
        Activity screen = deleteAccount();
        type(screen, R.id.passwordKeyInputColumnView, PASSWORD);
        screen.findViewById(R.id.deleteAccountButton).performClick();
        settle(300);
        tap(screen, screen.getString(R.string.confirm));
        settleUntil(() -> texts(screen).contains("Your account has been deleted"), 10000);
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/delete_user 200 {\"password\":\"" + PASSWORD + "\"}"));
        assertEquals("", prefs().getPrefs().getString("SESSION_ID", ""));
        tap(screen, screen.getString(R.string.action_continue));
        assertNotNull("login screen after deletion", awaitStart(LoginActivity.class, 5000));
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
        settleUntil(field::isErrorShown, 10000);
        assertEquals("Wrong password", String.valueOf(field.getError().getText()));
        assertTrue(requests.contains("POST /2.0/delete_user 200"));
        assertEquals(200, signIn(LOGIN, PASSWORD));
    }

    // --- the way there, as a resident taps

    /** More, then Profile: the profile screen with its rows loaded. */
    private Activity profile() throws Exception {
        MainActivity main = mainScreen();
        tap(main, "More");
        tap(main, "Profile");
        Intent screen = awaitStart(BaseActivity.class, 5000);
        assertNotNull("profile opens; requests " + requests, screen);
        Activity profile = start(screen);
        settleUntil(() -> texts(profile).contains("Anna Resident"), 10000);
        return profile;
    }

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

    private static void type(Activity a, int id, String text) {
        ((KeyInputColumnView) a.findViewById(id)).getInput().setText(text);
    }

    private static SecurePrefs prefs() {
        return ((BaseApp) app()).appComponent().getSecurePrefsProvider().get();
    }

    /** The shown texts of the activity's windows (dialogs too). */
    private static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) if (r.isShown()) collect(r, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()).trim());
        return out;
    }

    /** A GET to the stand-in with the given Session-Id, as another client would make it: the status. */
    private int get(String path, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path.substring(1)).openConnection();
        c.setRequestProperty("Session-Id", session);
        return c.getResponseCode();
    }

    private int signIn(String login, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "2.0/authentication").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return c.getResponseCode();
    }
}
