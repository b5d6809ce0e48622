/*
 * Drives app start, the forced update, sign-in, sign-in errors, browser links, OAuth, session
 * refresh and the main screen's tabs through the real activities in Robolectric. Every test but
 * the version comparison first serves the seed data with serve. Started intents are caught with
 * awaitStart or nextStarted and launched with start. Dialogs are read through ShadowAlertDialog.
 * The requests list records each call as method, path and status, so tests check which calls
 * happened and, in the refresh test, their order. Local helpers build the expected bottom bar,
 * describe the visible fragment tree, reload through the splash and check browser intents.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import app.selratra.ru.selratra.presentation.ui.activities.auth.OAuthActivity;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start jobs, driven through the app's own activities against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest extends AppTestBase {

    /**
     * With the seed's version rules the splash checks the version and goes on to LoginActivity
     * within 10 s.
     */
    @Test
    public void appStartRoutesToLogin() throws Exception {
        serve(seed, 0);
        launchApp();
        assertNotNull("splash should start LoginActivity; requests " + requests, awaitStart(LoginActivity.class, 10000));
        assertTrue("version checked: " + requests, requests.contains("GET /2.0/version/android 200"));
    }

    @Test
    public void forcedUpdateStaysInForce() throws Exception {
        // Raising the critical version to 9.0.0, above the app's 2.7.3, makes the splash demand an
        // update.
        JsonObject s = seed.deepCopy();
        s.getAsJsonObject("version").addProperty("critical", "9.0.0");
        serve(s, 0);
        Activity splash = launchApp();
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        // The extra 1500 ms gives any later start time to happen, so "nothing started" below shows
        // the splash really stopped.
        settle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("update dialog shown; requests " + requests, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.update_critical_version), String.valueOf(shadowOf(dialog).getMessage()));
        assertNull("nothing started", nextStarted());
        assertTrue(requests.contains("GET /2.0/version/android 200"));
        // its only button opens the store page and ends the app
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The store intent opens the market details page for this package, and the splash
        // finishes.
        Intent store = nextStarted();
        assertNotNull("store page opened", store);
        assertEquals("market://details?id=" + splash.getPackageName(), String.valueOf(store.getData()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginShowsMainScreen() throws Exception {
        // Signs in with the seed credentials. The server answers 200 and the main screen starts
        // within 15 s.
        serve(seed, 0);
        typeLogin(loginScreen(), LOGIN, PASSWORD);
        assertNotNull("MainActivity after sign-in; requests " + requests, awaitStart(MainActivity.class, 15000));
        assertTrue(requests.contains("POST /2.0/authentication 200"));
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        serve(seed, 0);
        Activity login = loginScreen();
        // The server answers 400, and its message is shown unchanged in a dialog while the login
        // screen stays open.
        typeLogin(login, LOGIN, "wrong-password");
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        // Settling after the dialog lets a late start show up before nextStarted is checked.
        settle(1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("error dialog; requests " + requests, dialog);
        assertEquals("Wrong login or password", String.valueOf(shadowOf(dialog).getMessage()));
        assertFalse(login.isFinishing());
        assertNull("nothing started", nextStarted());
        assertTrue(requests.contains("POST /2.0/authentication 400"));
    }

    @Test
    public void emptyFieldIsCaughtLocally() throws Exception {
        serve(seed, 0);
        Activity login = loginScreen();
        // Both input layouts are taken before typing so each error can be polled.
        TextInputLayout password = login.findViewById(R.id.passwordTIL), email = login.findViewById(R.id.loginTIL);
        // Empty password first, then empty login on the same screen; each sets only its own
        // field's error.
        typeLogin(login, LOGIN, "");
        settleUntil(() -> password.getError() != null, 5000);
        assertEquals(login.getString(R.string.error_empty_password), String.valueOf(password.getError()));
        typeLogin(login, "", PASSWORD);
        settleUntil(() -> email.getError() != null, 5000);
        assertEquals(login.getString(R.string.error_empty_email), String.valueOf(email.getError()));
        settle(500);
        assertNull("nothing started", nextStarted());
        // No authentication request was sent at all, so both errors come from local checks.
        assertTrue("no sign-in request: " + requests, requests.stream().noneMatch(r -> r.contains("/2.0/authentication")));
    }

    @Test
    public void forgotPasswordAndRegisterLinksOpenBrowser() throws Exception {
        serve(seed, 0);
        Activity login = loginScreen();
        // Each link starts a VIEW intent at its fixed page, checked with assertBrowser.
        login.findViewById(R.id.recoveryTV).performClick();
        assertBrowser("https://cabinet.provider.example/remind", nextStarted());
        login.findViewById(R.id.actionSingUpB).performClick();
        assertBrowser("https://cabinet.provider.example/registrations", nextStarted());
    }

    @Test
    public void oauthLoginGoesOn() throws Exception {
        serve(seed, 0);
        String pkg = app().getPackageName();
        // A redirect that no sign-in page of this app sent is refused: its token makes no session.
        Activity foreign = start(new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://android#access_token=t1&state=s1")).setClassName(pkg, OAuthActivity.class.getName()));
        settle(500);
        assertNotNull("the refusal shows", find(foreign, foreign.getString(R.string.oauth_foreign_state)));
        // A refused token must not lead to a remakeSessionID call.
        assertFalse(requests.toString(), requests.toString().contains("remakeSessionID"));
        // The sign-in page's address as the OAuth screen's own button opens it.
        Activity byHand = start(new Intent().setClassName(pkg, OAuthActivity.class.getName()));
        // Starting OAuthActivity with no data shows its sign-in button, which opens the server's
        // oauth2/auth page.
        byHand.findViewById(R.id.oauthSignInButton).performClick();
        Intent page = nextStarted();
        assertNotNull("sign-in page opened", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri pageUri = page.getData();
        assertTrue(pageUri.toString(), pageUri.toString().startsWith(url + "oauth2/auth?"));
        // What the browser does: the form posts the page's parameters with the credentials.
        StringBuilder form = new StringBuilder("login=" + enc(LOGIN) + "&password=" + enc(PASSWORD));
        // Every query parameter of the page is posted with the credentials, so the server's
        // redirect can carry back what the app sent.
        for (String name : pageUri.getQueryParameterNames()) form.append('&').append(enc(name)).append('=').append(enc(pageUri.getQueryParameter(name)));
        HttpURLConnection c = (HttpURLConnection) new URL(url + "oauth2/auth").openConnection();
        // Not following redirects keeps the 302 and its Location header readable; the Location
        // uses the app's custom scheme.
        c.setInstanceFollowRedirects(false);
        // setDoOutput makes HttpURLConnection send a POST.
        c.setDoOutput(true); // POST
        try (OutputStream out = c.getOutputStream()) { out.write(form.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        assertTrue(location, location.startsWith("sampleapp://android#access_token="));
        // The browser's redirect resolves to the OAuth screen through its intent filter.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(pkg);
        ResolveInfo ri = app().getPackageManager().resolveActivity(back, 0);
        assertNotNull("sampleapp://android resolves", ri);
        assertEquals(OAuthActivity.class.getName(), ri.activityInfo.name);
        // Cleared so the check below sees only the calls made for this sign-in.
        requests.clear();
        start(back.setClassName(pkg, ri.activityInfo.name));
        Intent main = awaitStart(MainActivity.class, 15000);
        assertNotNull("MainActivity after OAuth; requests " + requests + ", dialog " + dialogMessage(), main);
        assertTrue(requests.contains("POST /2.0/remakeSessionID 200"));
    }

    /** The splash's version rule: parts compare as numbers, the first differing part decides. */
    @Test
    public void versionPartsCompareAsNumbers() {
        // Compared as numbers, 10 is greater than 9 (as strings "10" would sort before "9"), so
        // the first version is newer and 1 is returned.
        assertEquals(1, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "10", "0"), java.util.Arrays.asList("2", "9", "9")));
        assertEquals(-1, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "7", "3"), java.util.Arrays.asList("3", "0", "0")));
        assertEquals(0, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "7", "3"), java.util.Arrays.asList("2", "7", "3")));
        // With equal leading parts, [2, 7, 1] against [2, 7] gives 1: the longer version with a
        // non-zero extra part is newer.
        assertEquals(1, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "7", "1"), java.util.Arrays.asList("2", "7")));
    }

    @Test
    public void mainShellShowsServerMenu() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // Waits until a push device has been registered for LOGIN before the menu and token are
        // checked.
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        Menu menu = main.getBinding().mainBottomNavigationView.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
        // The bar is the first four menu titles of the user's organization followed by "More".
        assertEquals(expectedBottomBar(), titles);
        assertTrue("push registered for the login: " + requests, devices().containsKey(LOGIN));
        assertTrue(devices().get(LOGIN).startsWith("stand-in-fcm-"));
        // each tab shows its own first screen; back returns to the first tab
        java.util.Set<String> screens = new java.util.HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            // Each item is selected in turn, and after 800 ms the visible fragment tree is
            // recorded as a string.
            main.getBinding().mainBottomNavigationView.setSelectedItemId(menu.getItem(i).getItemId());
            settle(800);
            screens.add(visible(main.getSupportFragmentManager()));
        }
        // As many distinct descriptions as menu items means each tab showed a different screen.
        assertEquals(screens.toString(), menu.size(), screens.size());
        // Back from the last tab returns to the first tab instead of finishing the activity.
        main.onBackPressed();
        settle(800);
        assertEquals(menu.getItem(0).getItemId(), main.getBinding().mainBottomNavigationView.getSelectedItemId());
        assertFalse(main.isFinishing());
    }

    /** More's containers made of tabs open with their first tab once (each once threw "Fragment already added"). */
    @Test
    public void containersOpenTheirFirstTabOnce() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        // Each pair is a More row and the tag of its first tab; the Passes screen's first tab is
        // tagged "Active".
        String[][] rows = {{"Appeals", "Appeals"}, {"Passes", "Active"}, {"Cameras", "Cameras"}};
        for (String[] row : rows) {
            tap(main, row[0]);
            Intent screen = awaitStart(app.selratra.ru.selratra.presentation.ui.activities.BaseActivity.class, 5000);
            assertNotNull(row[0] + " opens its screen", screen);
            // awaitStart returns only the intent, so the screen is launched here.
            androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) start(screen);
            settle(500);
            // tagged counts fragments with that tag; exactly one means the first tab was added
            // once.
            assertEquals(row[0] + "'s first tab " + row[1], 1, tagged(a.getSupportFragmentManager(), row[1]));
        }
    }

    /**
     * Recursively lists the visible fragments, each followed by its visible children in brackets;
     * a visible A holding a visible B gives "A[B[] ] ".
     */
    private static String visible(androidx.fragment.app.FragmentManager fm) {
        StringBuilder sb = new StringBuilder();
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f.isVisible()) sb.append(f.getClass().getSimpleName()).append("[").append(visible(f.getChildFragmentManager())).append("] ");
        }
        return sb.toString();
    }

    @Test
    public void sessionRefresh() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // The session is expired on the server while the app still holds it, so the reload has to
        // recover it.
        api.expireSessions();
        requests.clear();
        reloadThroughSplash(main);
        assertNotNull("MainActivity after the reload; requests " + requests + ", dialog " + dialogMessage(), awaitStart(MainActivity.class, 15000));
        // The splash's calls run in parallel: only the menu's own order counts (refused, a remake after it, answered after that).
        int lost = requests.indexOf("GET /2.0/menu 401");
        assertTrue("menu refused for the lost session: " + requests, lost >= 0);
        // The remake is searched only after the refusal, and the index is shifted back into the
        // full list. With lost 3 and index 2 in the sublist, remade is 6; when no remake is found
        // indexOf gives -1, remade equals lost and the check fails.
        int remade = lost + 1 + requests.subList(lost + 1, requests.size()).indexOf("POST /2.0/remakeSessionID 200");
        assertTrue("a remake after the refusal: " + requests, remade > lost);
        // A successful menu call must come after the remake.
        assertTrue("menu again with the new session: " + requests, requests.subList(remade + 1, requests.size()).contains("GET /2.0/menu 200"));
    }

    @Test
    public void unknownTokenGoesBackToLogin() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // A new server on the same port keeps the app's address but knows none of its tokens.
        serve(seed, URI.create(url).getPort()); // a fresh server on the same address: no sessions, no tokens
        requests.clear();
        reloadThroughSplash(main);
        assertNotNull("LoginActivity; requests " + requests + ", dialog " + dialogMessage(), awaitStart(LoginActivity.class, 15000));
        // The remake is refused with 401, and the app returns to the login screen.
        assertTrue(requests.toString(), requests.contains("POST /2.0/remakeSessionID 401"));
    }

    /** The first four menu titles of the seed user's first organization, then "More". */
    private List<String> expectedBottomBar() {
        // Checks that the seed's first user is LOGIN, so the expected bar belongs to the signed-in
        // user.
        JsonObject user = seed.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(LOGIN, user.get("login").getAsString());
        // The organization of the user's first account decides which menu is expected.
        long org = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("organizationID").getAsLong();
        List<String> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            if (e.getAsJsonObject().get("id").getAsLong() != org) continue;
            // Only that organization's menu is read, and it is capped at four titles.
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("menu")) if (out.size() < 4) out.add(m.getAsJsonObject().get("title").getAsString());
        }
        out.add("More");
        return out;
    }

    /** The reload MainActivity does itself (openSplashScreen), followed into the splash. */
    private void reloadThroughSplash(MainActivity main) throws Exception {
        // openSplashScreen only sends the intent; start launches the splash so its calls run.
        main.openSplashScreen();
        Intent splash = awaitStart(SplashScreenActivity.class, 3000);
        assertNotNull("MainActivity reopens the splash", splash);
        start(splash);
    }

    private static void assertBrowser(String expected, Intent intent) {
        // The intent must exist, use ACTION_VIEW and carry exactly the expected URI.
        assertNotNull("a started intent for " + expected, intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(expected, String.valueOf(intent.getData()));
    }

}
