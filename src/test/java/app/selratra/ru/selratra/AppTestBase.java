package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.api.ApiServer;
import stubs.keystore.FakeAndroidKeyStore;

/**
 * What the job tests share: the API stand-in on a free port with the seed (stubs/api), the app
 * launched from its LAUNCHER activity and signed in as a seed user, and taps on what is shown.
 */
public abstract class AppTestBase {
    protected static final String LOGIN = "resident@example.org", PASSWORD = "resident123";
    /** Requests the stand-in answered, as "METHOD /path CODE", in order (api.log has queries and bodies too). */
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    protected JsonObject seed;
    protected ApiServer api;
    protected String url;

    @Before
    public void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        seed = ApiServer.seed(Paths.get("stubs/api/seed.json"));
    }

    @After
    public void tearDown() throws Exception {
        // Ends the activities the test started, as the system would, so none outlives its test (static subscribers).
        for (int i = started.size() - 1; i >= 0; i--) try { started.remove(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
        if (api != null) api.stop();
        // BaseApp.onCreate sets Picasso's process-wide singleton, which outlives the test's application.
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    protected static int tagged(androidx.fragment.app.FragmentManager fm, String tag) {
        int n = 0;
        for (androidx.fragment.app.Fragment f : fm.getFragments()) n += (tag.equals(f.getTag()) ? 1 : 0) + tagged(f.getChildFragmentManager(), tag);
        return n;
    }

    /** Taps the shown text (a dialog's or bottom sheet's first) as a person does: the first parent of it that takes clicks. */
    protected static void tap(Activity a, String text) throws InterruptedException {
        android.view.View v = find(a, text);
        if (v == null) throw new AssertionError(text + " not on screen");
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
        settle(800);
    }

    /** The text on the screen (a dialog's or bottom sheet's first), looked for as a person does: the shown lists scrolled down, then up, until it is in view; null when it is nowhere. */
    protected static android.view.View find(Activity a, String text) {
        for (int direction = 1, step = 0; step < 60; step++) {
            List<android.view.View> views = new ArrayList<>();
            List<android.view.View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
            for (int i = roots.size() - 1; i >= 0; i--) {
                android.content.Context c = roots.get(i).getContext();
                while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
                if (roots.get(i).isShown() && (c == a || roots.get(i) == a.getWindow().getDecorView())) collect(roots.get(i), views);
            }
            for (android.view.View v : views) {
                if (v instanceof android.widget.TextView && seen(v) && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) return v;
            }
            boolean moved = false;
            for (android.view.View v : views) {
                if (!seen(v) || !v.canScrollVertically(direction)) continue;
                if (v instanceof android.widget.AbsListView) ((android.widget.AbsListView) v).scrollListBy(direction * v.getHeight() / 2);
                else v.scrollBy(0, direction * v.getHeight() / 2);
                moved = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!moved && direction < 0) break;
            if (!moved) direction = -1;
        }
        return null;
    }

    /** Taps the row, starts the screen it opens and waits until that screen shows the text. */
    protected Activity openShowing(Activity from, String row, String shows) throws Exception {
        tap(from, row);
        Intent next = awaitStart(app.selratra.ru.selratra.presentation.ui.activities.BaseActivity.class, 5000);
        assertNotNull(row + " opens a screen; requests " + requests, next);
        Activity a = start(next);
        settleUntil(() -> screenTexts(a).contains(shows), 5000);
        org.junit.Assert.assertTrue(row + " shows " + shows + ": " + screenTexts(a) + "; requests " + requests, screenTexts(a).contains(shows));
        return a;
    }

    /** Signed in on the seed, More, then the row: its screen once it shows the text. */
    protected Activity fromMore(String row, String shows) throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        return openShowing(main, row, shows);
    }

    /** The texts of the activity's own window's shown views, in order. */
    protected static List<String> screenTexts(Activity a) {
        List<android.view.View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<String> out = new ArrayList<>();
        for (android.view.View v : views) {
            if (v instanceof android.widget.TextView && seen(v) && ((android.widget.TextView) v).getText().length() > 0) out.add(((android.widget.TextView) v).getText().toString().trim());
        }
        return out;
    }

    /** Types into the shown input under the label (a text before it in the same column view), looking for the label as a person does. */
    protected static void typeUnder(Activity a, String label, String text) throws InterruptedException {
        find(a, label);
        List<android.view.View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        boolean after = false;
        for (android.view.View v : views) {
            if (after && v instanceof android.widget.EditText && seen(v)) {
                ((android.widget.EditText) v).setText(text);
                settle(300);
                return;
            }
            after |= v instanceof android.widget.TextView && !(v instanceof android.widget.EditText) && seen(v) && label.equals(((android.widget.TextView) v).getText().toString().trim());
        }
        throw new AssertionError("no field " + label + " in " + screenTexts(a));
    }

    /** On the screen as a person sees it: shown, with a visible area of non-zero size inside its window. */
    static boolean seen(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && !r.isEmpty();
    }

    protected static void collect(android.view.View v, List<android.view.View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Starts a stand-in on the seed (replacing the current one) and records what it answers. */
    protected void serve(JsonObject s, int port) throws Exception {
        if (api != null) api.stop();
        api = new ApiServer(s);
        url = api.start(port);
        System.setProperty("selratra.api.url", url);
        System.setProperty("selratra.auth.url", url);
        HttpServer http = (HttpServer) field(api, "server");
        Method handle = ApiServer.class.getDeclaredMethod("logged", HttpExchange.class);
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
    protected Map<String, String> devices() { return (Map<String, String>) field(api, "devices"); }

    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Launches the LAUNCHER activity as a phone would. */
    protected Activity launchApp() throws Exception {
        String pkg = app().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(SplashScreenActivity.class.getName(), found.get(0).activityInfo.name);
        return start(new Intent(launch).setClassName(pkg, found.get(0).activityInfo.name));
    }

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> started = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        started.add(Robolectric.buildActivity(cls, intent).setup());
        return started.get(started.size() - 1).get();
    }

    protected Activity loginScreen() throws Exception {
        launchApp();
        Intent login = awaitStart(LoginActivity.class, 10000);
        assertNotNull("LoginActivity; requests " + requests, login);
        Activity a = start(login);
        settle(300);
        return a;
    }

    protected MainActivity mainScreen() throws Exception {
        typeLogin(loginScreen(), LOGIN, PASSWORD);
        Intent main = awaitStart(MainActivity.class, 15000);
        assertNotNull("MainActivity; requests " + requests, main);
        MainActivity a = (MainActivity) start(main);
        settle(1500);
        // the app asks to allow its notifications, and the resident allows them
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("notification permission asked", asked);
        assertEquals(List.of(android.Manifest.permission.POST_NOTIFICATIONS), List.of(asked.requestedPermissions));
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        answer(a, asked, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        return a;
    }

    /** Hands the permission answer to the activity as the system does, which also ends its pending request. */
    static void answer(Activity a, org.robolectric.shadows.ShadowActivity.PermissionsRequest asked, int[] results) {
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /** The screen goes behind another one and comes back, as when the resident opens a screen over it and returns. */
    protected static void leaveAndReturn(Activity a) throws InterruptedException {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : started) {
            if (c.get() == a) c.pause().stop().restart().resume();
        }
        settle(300);
    }

    protected static void typeLogin(Activity a, String login, String password) {
        ((TextInputLayout) a.findViewById(R.id.loginTIL)).getEditText().setText(login);
        ((TextInputLayout) a.findViewById(R.id.passwordTIL)).getEditText().setText(password);
        a.findViewById(R.id.actionSingInB).performClick();
    }

    protected static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "none" : String.valueOf(shadowOf(d).getMessage());
    }

    /** The next activity start the app made (any activity), or null. */
    protected Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Idles the main looper until an activity of cls is started (other starts are dropped). */
    protected Intent awaitStart(Class<? extends Activity> cls, long ms) throws InterruptedException {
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
    protected static void settleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    protected static void settle(long ms) throws InterruptedException { settleUntil(() -> false, ms); }

    protected static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
