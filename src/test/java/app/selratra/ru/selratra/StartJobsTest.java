package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import app.selratra.ru.selratra.presentation.ui.activities.auth.OAuthActivity;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.api.ApiServer;
import stubs.keystore.FakeAndroidKeyStore;

/** The app's start jobs, driven through the app's own activities against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    private static final String LOGIN = "resident@example.org", PASSWORD = "resident123";
    /** Requests the stand-in answered, as "METHOD /path CODE", in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private JsonObject seed;
    private ApiServer api;
    private String url;

    @Before
    public void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        seed = JsonParser.parseString(Files.readString(Paths.get("stubs/api/seed.json"))).getAsJsonObject();
    }

    @After
    public void tearDown() throws Exception {
        if (api != null) api.stop();
        // BaseApp.onCreate sets Picasso's process-wide singleton, which outlives the test's application.
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    @Test
    public void appStartRoutesToLogin() throws Exception {
        serve(seed, 0);
        launchApp();
        assertNotNull("splash should start LoginActivity; requests " + requests, awaitStart(LoginActivity.class, 10000));
        assertTrue("version checked: " + requests, requests.contains("GET /2.0/version/android 200"));
    }

    @Test
    public void forcedUpdateStaysInForce() throws Exception {
        JsonObject s = seed.deepCopy();
        s.getAsJsonObject("version").addProperty("critical", "9.0.0");
        serve(s, 0);
        Activity splash = launchApp();
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        settle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("update dialog shown; requests " + requests, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.update_critical_version), String.valueOf(shadowOf(dialog).getMessage()));
        assertNull("nothing started", nextStarted());
        assertTrue(requests.contains("GET /2.0/version/android 200"));
        // its only button opens the store page and ends the app
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted();
        assertNotNull("store page opened", store);
        assertEquals("market://details?id=" + splash.getPackageName(), String.valueOf(store.getData()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginShowsMainScreen() throws Exception {
        serve(seed, 0);
        typeLogin(loginScreen(), LOGIN, PASSWORD);
        assertNotNull("MainActivity after sign-in; requests " + requests, awaitStart(MainActivity.class, 15000));
        assertTrue(requests.contains("POST /2.0/authentication 200"));
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        serve(seed, 0);
        Activity login = loginScreen();
        typeLogin(login, LOGIN, "wrong-password");
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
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
        TextInputLayout password = login.findViewById(R.id.passwordTIL), email = login.findViewById(R.id.loginTIL);
        typeLogin(login, LOGIN, "");
        settleUntil(() -> password.getError() != null, 5000);
        assertEquals(login.getString(R.string.error_empty_password), String.valueOf(password.getError()));
        typeLogin(login, "", PASSWORD);
        settleUntil(() -> email.getError() != null, 5000);
        assertEquals(login.getString(R.string.error_empty_email), String.valueOf(email.getError()));
        settle(500);
        assertNull("nothing started", nextStarted());
        assertTrue("no sign-in request: " + requests, requests.stream().noneMatch(r -> r.contains("/2.0/authentication")));
    }

    @Test
    public void forgotPasswordAndRegisterLinksOpenBrowser() throws Exception {
        serve(seed, 0);
        Activity login = loginScreen();
        login.findViewById(R.id.recoveryTV).performClick();
        assertBrowser("https://cabinet.provider.example/remind", nextStarted());
        login.findViewById(R.id.actionSingUpB).performClick();
        assertBrowser("https://cabinet.provider.example/registrations", nextStarted());
    }

    @Test
    public void oauthLoginGoesOn() throws Exception {
        serve(seed, 0);
        String pkg = app().getPackageName();
        // The sign-in page's address as the OAuth screen's own button opens it.
        Activity byHand = start(new Intent().setClassName(pkg, OAuthActivity.class.getName()));
        byHand.findViewById(R.id.oauthSignInButton).performClick();
        Intent page = nextStarted();
        assertNotNull("sign-in page opened", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri pageUri = page.getData();
        assertTrue(pageUri.toString(), pageUri.toString().startsWith(url + "oauth2/auth?"));
        // What the browser does: the form posts the page's parameters with the credentials.
        StringBuilder form = new StringBuilder("login=" + enc(LOGIN) + "&password=" + enc(PASSWORD));
        for (String name : pageUri.getQueryParameterNames()) form.append('&').append(enc(name)).append('=').append(enc(pageUri.getQueryParameter(name)));
        HttpURLConnection c = (HttpURLConnection) new URL(url + "oauth2/auth").openConnection();
        c.setInstanceFollowRedirects(false);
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
        requests.clear();
        start(back.setClassName(pkg, ri.activityInfo.name));
        Intent main = awaitStart(MainActivity.class, 15000);
        assertNotNull("MainActivity after OAuth; requests " + requests + ", dialog " + dialogMessage(), main);
        assertTrue(requests.contains("POST /2.0/remakeSessionID 200"));
    }

    /** The splash's version rule: parts compare as numbers, the first differing part decides. */
    @Test
    public void versionPartsCompareAsNumbers() {
        assertEquals(1, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "10", "0"), java.util.Arrays.asList("2", "9", "9")));
        assertEquals(-1, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "7", "3"), java.util.Arrays.asList("3", "0", "0")));
        assertEquals(0, r2.ApplicationInteractor.compareVersions(java.util.Arrays.asList("2", "7", "3"), java.util.Arrays.asList("2", "7", "3")));
    }

    @Test
    public void mainShellShowsServerMenu() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        Menu menu = main.getBinding().mainBottomNavigationView.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(String.valueOf(menu.getItem(i).getTitle()));
        assertEquals(expectedBottomBar(), titles);
        assertTrue("push registered for the login: " + requests, devices().containsKey(LOGIN));
        assertTrue(devices().get(LOGIN).startsWith("stand-in-fcm-"));
        // each tab shows its own first screen; back returns to the first tab
        java.util.Set<String> screens = new java.util.HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            main.getBinding().mainBottomNavigationView.setSelectedItemId(menu.getItem(i).getItemId());
            settle(800);
            screens.add(visible(main.getSupportFragmentManager()));
        }
        assertEquals(screens.toString(), menu.size(), screens.size());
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
        String[][] rows = {{"Appeals", "Appeals"}, {"Passes", "Active"}, {"Cameras", "Cameras"}};
        for (String[] row : rows) {
            tap(main, row[0]);
            Intent screen = awaitStart(app.selratra.ru.selratra.presentation.ui.activities.BaseActivity.class, 5000);
            assertNotNull(row[0] + " opens its screen", screen);
            androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) start(screen);
            settle(500);
            assertEquals(row[0] + "'s first tab " + row[1], 1, tagged(a.getSupportFragmentManager(), row[1]));
        }
    }

    private static int tagged(androidx.fragment.app.FragmentManager fm, String tag) {
        int n = 0;
        for (androidx.fragment.app.Fragment f : fm.getFragments()) n += (tag.equals(f.getTag()) ? 1 : 0) + tagged(f.getChildFragmentManager(), tag);
        return n;
    }

    /** Taps the shown text as a person does: the first parent of it that takes clicks. */
    private static void tap(Activity a, String text) throws InterruptedException {
        List<android.view.View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (android.view.View v : views) {
            if (!(v instanceof android.widget.TextView) || !v.isShown() || !text.equals(String.valueOf(((android.widget.TextView) v).getText()))) continue;
            while (!v.isClickable()) v = (android.view.View) v.getParent();
            v.performClick();
            settle(800);
            return;
        }
        throw new AssertionError(text + " not on screen");
    }

    private static void collect(android.view.View v, List<android.view.View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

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
        api.expireSessions();
        requests.clear();
        reloadThroughSplash(main);
        assertNotNull("MainActivity after the reload; requests " + requests + ", dialog " + dialogMessage(), awaitStart(MainActivity.class, 15000));
        // The splash's calls run in parallel: only the menu's own order counts (refused, a remake after it, answered after that).
        int lost = requests.indexOf("GET /2.0/menu 401");
        assertTrue("menu refused for the lost session: " + requests, lost >= 0);
        int remade = lost + 1 + requests.subList(lost + 1, requests.size()).indexOf("POST /2.0/remakeSessionID 200");
        assertTrue("a remake after the refusal: " + requests, remade > lost);
        assertTrue("menu again with the new session: " + requests, requests.subList(remade + 1, requests.size()).contains("GET /2.0/menu 200"));
    }

    @Test
    public void unknownTokenGoesBackToLogin() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        serve(seed, URI.create(url).getPort()); // a fresh server on the same address: no sessions, no tokens
        requests.clear();
        reloadThroughSplash(main);
        assertNotNull("LoginActivity; requests " + requests + ", dialog " + dialogMessage(), awaitStart(LoginActivity.class, 15000));
        assertTrue(requests.toString(), requests.contains("POST /2.0/remakeSessionID 401"));
    }

    /** Starts a stand-in on the seed (replacing the current one) and records what it answers. */
    private void serve(JsonObject s, int port) throws Exception {
        if (api != null) api.stop();
        api = new ApiServer(s);
        url = api.start(port);
        System.setProperty("selratra.api.url", url);
        System.setProperty("selratra.auth.url", url);
        HttpServer http = (HttpServer) field(api, "server");
        Method handle = ApiServer.class.getDeclaredMethod("handle", HttpExchange.class);
        handle.setAccessible(true);
        ApiServer target = api;
        http.removeContext("/");
        http.createContext("/", ex -> {
            try {
                handle.invoke(target, ex);
            } catch (ReflectiveOperationException e) {
                throw new java.io.IOException(e);
            } finally {
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + ex.getResponseCode());
            }
        });
    }

    /** The stand-in's push registrations by login (package-private there, read by reflection). */
    @SuppressWarnings("unchecked")
    private Map<String, String> devices() { return (Map<String, String>) field(api, "devices"); }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first four menu titles of the seed user's first organization, then "More". */
    private List<String> expectedBottomBar() {
        JsonObject user = seed.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(LOGIN, user.get("login").getAsString());
        long org = user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("organizationID").getAsLong();
        List<String> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            if (e.getAsJsonObject().get("id").getAsLong() != org) continue;
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("menu")) if (out.size() < 4) out.add(m.getAsJsonObject().get("title").getAsString());
        }
        out.add("More");
        return out;
    }

    private static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Launches the LAUNCHER activity as a phone would. */
    private Activity launchApp() throws Exception {
        String pkg = app().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(SplashScreenActivity.class.getName(), found.get(0).activityInfo.name);
        return start(new Intent(launch).setClassName(pkg, found.get(0).activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Activity loginScreen() throws Exception {
        launchApp();
        Intent login = awaitStart(LoginActivity.class, 10000);
        assertNotNull("LoginActivity; requests " + requests, login);
        Activity a = start(login);
        settle(300);
        return a;
    }

    private MainActivity mainScreen() throws Exception {
        typeLogin(loginScreen(), LOGIN, PASSWORD);
        Intent main = awaitStart(MainActivity.class, 15000);
        assertNotNull("MainActivity; requests " + requests, main);
        MainActivity a = (MainActivity) start(main);
        settle(1500);
        return a;
    }

    /** The reload MainActivity does itself (openSplashScreen), followed into the splash. */
    private void reloadThroughSplash(MainActivity main) throws Exception {
        main.openSplashScreen();
        Intent splash = awaitStart(SplashScreenActivity.class, 3000);
        assertNotNull("MainActivity reopens the splash", splash);
        start(splash);
    }

    private static void typeLogin(Activity a, String login, String password) {
        ((TextInputLayout) a.findViewById(R.id.loginTIL)).getEditText().setText(login);
        ((TextInputLayout) a.findViewById(R.id.passwordTIL)).getEditText().setText(password);
        a.findViewById(R.id.actionSingInB).performClick();
    }

    private static void assertBrowser(String expected, Intent intent) {
        assertNotNull("a started intent for " + expected, intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(expected, String.valueOf(intent.getData()));
    }

    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "none" : String.valueOf(shadowOf(d).getMessage());
    }

    /** The next activity start the app made (any activity), or null. */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Idles the main looper until an activity of cls is started (other starts are dropped). */
    private Intent awaitStart(Class<? extends Activity> cls, long ms) throws InterruptedException {
        Intent[] hit = new Intent[1];
        settleUntil(() -> {
            for (Intent i; hit[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) hit[0] = i;
            }
            return hit[0] != null;
        }, ms);
        return hit[0];
    }

    /** Runs the main looper until the condition holds or ms pass: network answers arrive on other threads. */
    private static void settleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void settle(long ms) throws InterruptedException { settleUntil(() -> false, ms); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
