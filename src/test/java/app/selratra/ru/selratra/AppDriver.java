package app.selratra.ru.selratra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubs.api.ApiServer;
import stubs.keystore.FakeAndroidKeyStore;

/**
 * The start command: starts the API stand-in (stubs/api) on a free local port, points the app at
 * it, launches the LAUNCHER activity as a phone would, follows each activity it starts and ends,
 * and for each screen prints its visible text and writes a PNG to target/screens/. Given a login
 * and password, it types them into the login screen and signs in. Then it walks the taps given in
 * app.taps, one step after another ("Meters;Cold water=123.4;Send"):
 *   Text        taps the shown view whose text or content description is Text (or a link that reads Text)
 *   #id_name    taps the shown view with that id (icons without text)
 *   Label=text  types text into the field with that hint or label
 *   &lt;back&gt;      presses back
 *   &lt;scroll&gt;    scrolls the shown lists down to their end
 *   &lt;allow&gt;, &lt;deny&gt;  answers the permission the app asked for last
 *   &lt;relaunch&gt;  closes the app and starts it again from its launcher (its next start)
 * With app.push ("type=announcement.new,lk_ads_id=101,...") it first hands that push to the app's
 * messaging service, as FCM delivers one, shows the notification it posts and taps it.
 * A file picker the app opens is answered with the file app.pick names (-Dapp.pick=path).
 * After each step it lets the app settle and shows the screen (and a showing dialog, bottom sheet
 * or popup); at the end it prints the requests the stand-in answered. A view is on the screen, to
 * print, tap or type into, only when a visible area of it of non-zero size lies inside its window.
 *
 *   mvn -q test -Dtest=AppDriver -Dapp.login=resident@example.org -Dapp.password=resident123 -Dapp.taps="More;Receipts"
 *
 * Not matched by surefire's default includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    private int shots;
    /** The app's activities, the one in front last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast lastToast;
    private ShadowActivity.PermissionsRequest lastAsked;
    private int lastOrientation = -2;
    private static final java.util.Map<Integer, String> ORIENTATIONS = java.util.Map.of(0, "landscape", 1, "portrait", 4, "sensor (turns with the phone)", -1, "unspecified");

    @Test
    public void run() throws Exception {
        FakeAndroidKeyStore.install();
        // The phone's back camera has a flash (Robolectric's camera shadow); torch changes are printed.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera);
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) { System.out.println("[device] torch " + (on ? "on" : "off")); }
        }, null);
        // -Dapp.notifications=off: the app's notifications turned off in the phone's settings
        if ("off".equals(System.getProperty("app.notifications"))) shadowOf(app().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        ApiServer api = ApiServer.fromFile(Paths.get(System.getProperty("app.seed", "stubs/api/seed.json")));
        System.setProperty("selratra.api.url", api.start(0));
        System.setProperty("selratra.auth.url", System.getProperty("selratra.api.url"));
        try {
            String pkg = app().getPackageName();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launch, 0);
            open(new Intent(launch).setClassName(pkg, found.get(0).activityInfo.name));
            walk();
            if (System.getProperty("app.login") != null && !stack.isEmpty() && typeLogin(top())) walk();
            if (System.getProperty("app.push") != null && !stack.isEmpty()) push(System.getProperty("app.push"));
            for (String step : System.getProperty("app.taps", "").split(";")) {
                step = step.trim();
                if (step.equals("<relaunch>")) {
                    System.out.println("[step] " + step);
                    relaunch(new Intent(launch).setClassName(pkg, found.get(0).activityInfo.name));
                    walk();
                    continue;
                }
                if (step.isEmpty() || stack.isEmpty()) continue;
                System.out.println("[step] " + step);
                String missing = perform(step);
                if (missing != null) throw new AssertionError(missing);
                walk();
            }
        } finally {
            System.out.println("[api] requests the stand-in answered:");
            for (String r : api.log) System.out.println("  " + r);
            api.stop();
        }
    }

    private static Context app() { return RuntimeEnvironment.getApplication(); }

    /** Hands a push (app.push, "key=value,...": its data keys) to the app's messaging service as FCM does; taps the notification it shows. */
    private void push(String keyValues) throws Exception {
        java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
        for (String kv : keyValues.split(",")) if (kv.indexOf('=') > 0) data.put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
        System.out.println("[push] delivered " + data);
        Robolectric.setupService(app.selratra.ru.selratra.fcm.AppFirebaseMessagingService.class).onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("app").setData(data).build());
        List<android.app.Notification> shown = shadowOf((android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (shown.isEmpty()) System.out.println("[push] no notification shown");
        if (shown.isEmpty()) return;
        android.app.Notification n = shown.get(shown.size() - 1);
        System.out.println("[notification] channel " + n.getChannelId() + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_BIG_TEXT));
        System.out.println("[step] tap the notification");
        open(shadowOf(n.contentIntent).getSavedIntent());
        walk();
    }

    private Activity top() { return stack.get(stack.size() - 1).get(); }

    /** Starts an activity of the app in front of the others, as the system does. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[app] starting " + cls.getSimpleName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<?> c : stack) c.get().finish();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean hit = false;
            for (ActivityController<?> c : stack) if (hit |= c.get().getClass() == cls) c.get().finish();
        }
        ActivityController<? extends Activity> before = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (before != null && !before.get().isFinishing()) before.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (before != null && !before.get().isFinishing()) before.stop();
    }

    /** The app closed (its activities ended, its stored data kept) and opened again from its launcher: its next start. */
    private void relaunch(Intent launch) throws ClassNotFoundException {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            c.get().finish();
            if (i == stack.size() - 1) c.pause().stop();
            c.destroy();
        }
        stack.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open(launch);
    }

    /** Opens the activities the app started and closes the ones that finished; true when the front changed. */
    private boolean follow() throws ClassNotFoundException {
        boolean changed = false;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(next, 0);
            if (next.getComponent() == null && ri != null && ri.activityInfo.packageName.equals(app().getPackageName())) {
                next = new Intent(next).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                open(next);
                changed = true;
            } else {
                System.out.println("[app] opens outside the app: " + next.getAction() + " " + (next.getData() != null ? next.getData() : next.getType()));
                // its extras, and a chooser's own intent with its extras
                for (Intent i = next; i != null; i = i.getParcelableExtra(Intent.EXTRA_INTENT)) {
                    if (i != next) System.out.println("  chooser for: " + i.getAction() + " " + i.getData());
                    if (i.getExtras() != null) for (String k : i.getExtras().keySet()) if (!k.equals(Intent.EXTRA_INTENT)) System.out.println("  " + k + " = " + java.util.Arrays.deepToString(new Object[] {i.getExtras().get(k)}).replace("\n", "\\n"));
                }
                if (System.getProperty("app.pick") != null && String.valueOf(next.getAction()).matches(".*\\.(GET_CONTENT|OPEN_DOCUMENT|PICK)")) changed |= pick(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            stack.remove(i);
            if (i == stack.size()) {
                c.pause();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                c.stop();
            }
            c.destroy();
            changed = true;
        }
        return changed;
    }

    /** Answers a file picker the app opened with the file app.pick names, as a content Uri of the app's FileProvider. */
    private boolean pick(Intent picker) {
        File copy = new File(app().getExternalFilesDir(null), new File(System.getProperty("app.pick")).getName());
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(Paths.get(System.getProperty("app.pick")));
            java.nio.file.Files.write(copy.toPath(), bytes);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app(), app().getPackageName() + ".provider", copy);
        // The provider answers its name, size and type; its bytes come as a stream (a file descriptor's close needs java.io opened to Robolectric).
        shadowOf(app().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(bytes));
        System.out.println("[app] the picker hands back " + copy.getName());
        shadowOf(top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return true;
    }

    /** Lets the app settle, then shows each screen it comes to, until nothing starts or ends. */
    private void walk() throws Exception {
        settle();
        for (int i = 0; i < 8; i++) {
            if (stack.isEmpty()) {
                System.out.println("[app] the app closed");
                return;
            }
            if (!top().isFinishing()) show(top());
            if (!follow()) return;
            settle();
        }
    }

    /** One step of the walk; a message when its text or view is not on the screen. */
    private String perform(String step) throws Exception {
        List<View> roots = windows(top());
        View root = roots.get(roots.size() - 1);
        if (step.equals("<back>")) {
            if (root == top().getWindow().getDecorView()) {
                top().onBackPressed();
            } else {
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            return null;
        }
        if (step.equals("<allow>") || step.equals("<deny>")) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            if (asked == null) return "the app asked for no permission";
            int[] results = new int[asked.requestedPermissions.length];
            if (step.equals("<allow>")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            AppTestBase.answer(top(), asked, results);
            return null;
        }
        List<View> views = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), views);
        views.removeIf(v -> !AppTestBase.seen(v));
        if (step.equals("<scroll>")) { // scrolls the shown lists and scroll views down to their end
            for (View v : views) if (v.canScrollVertically(1)) v.scrollBy(0, 100000);
            return null;
        }
        if (step.startsWith("#")) {
            int id = top().getResources().getIdentifier(step.substring(1), "id", app().getPackageName());
            for (View v : views) if (id != 0 && v.getId() == id) return click(v);
            return "no shown view #" + step.substring(1) + " on the screen; ids there: " + ids(views);
        }
        int eq = step.indexOf('=');
        if (eq > 0) {
            String label = step.substring(0, eq).trim();
            EditText field = field(views, label);
            if (field == null) return "no field \"" + label + "\" on the screen; texts there: " + texts(views);
            field.requestFocus();
            field.setText(step.substring(eq + 1));
            return null;
        }
        for (boolean exact : new boolean[] {true, false}) {
            for (View v : views) {
                for (CharSequence s : new CharSequence[] {v instanceof TextView ? ((TextView) v).getText() : null, v.getContentDescription()}) {
                    if (s != null && (exact ? s.toString().trim().equals(step) : s.toString().trim().equalsIgnoreCase(step))) return click(v);
                }
            }
        }
        // a link inside a text (a ClickableSpan over exactly that text) is tapped on the link
        for (View v : views) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) continue;
            android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim().equals(step)) { span.onClick(v); return null; }
            }
        }
        return "\"" + step + "\" is not on the screen; texts there: " + texts(views);
    }

    /** The field whose hint is the label, or the first field after a text that is the label. */
    private static EditText field(List<View> views, String label) {
        for (View v : views) {
            if (v instanceof EditText && label.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
            if (v instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) v).getHint()))) return ((TextInputLayout) v).getEditText();
        }
        boolean after = false;
        for (View v : views) {
            if (after && v instanceof EditText) return (EditText) v;
            after |= v instanceof TextView && !(v instanceof EditText) && label.equals(((TextView) v).getText().toString().trim());
        }
        return null;
    }

    /** Taps the view: its list row, or the first parent that takes clicks (a spinner opens its list), or a touch at its centre. */
    private static String click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !(c.getParent() instanceof android.widget.Spinner)) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return null;
            }
            if (c.isClickable() && c.isEnabled()) {
                c.performClick();
                return null;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return null;
    }

    /** Types the login and password into the screen's first two text fields and presses the first enabled button. */
    private static boolean typeLogin(Activity a) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<EditText> fields = new ArrayList<>();
        View button = null;
        for (View v : views) {
            if (v instanceof EditText && AppTestBase.seen(v)) fields.add((EditText) v);
            else if (button == null && v instanceof android.widget.Button && AppTestBase.seen(v) && v.isEnabled()) button = v;
        }
        if (fields.size() < 2 || button == null) return false;
        fields.get(0).setText(System.getProperty("app.login"));
        fields.get(1).setText(System.getProperty("app.password", ""));
        System.out.println("[app] signing in as " + System.getProperty("app.login"));
        button.performClick();
        return true;
    }

    /** Runs the main looper for a while, so that network answers posted back are handled. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("app.settle", 3000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The shown windows of the activity, its own first, then its dialogs, bottom sheets and popups in order. */
    private static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        roots.add(a.getWindow().getDecorView());
        List<View> all = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : all) {
            Context c = r.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && r != roots.get(0) && r.isShown()) roots.add(r);
        }
        return roots;
    }

    private void show(Activity a) throws Exception {
        List<View> roots = windows(a);
        for (int i = 0; i < roots.size(); i++) draw(roots.get(i), a.getClass().getSimpleName() + (i == 0 ? "" : "-dialog"));
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked != null && asked != lastAsked) System.out.println("[permission] asks for " + String.join(", ", asked.requestedPermissions));
        if (asked != null) lastAsked = asked;
        // Robolectric doesn't turn the screen: the orientation the screen asks the phone for is printed
        if (a.getRequestedOrientation() != lastOrientation) System.out.println("[orientation] asks for " + ORIENTATIONS.getOrDefault(a.getRequestedOrientation(), "" + a.getRequestedOrientation()));
        lastOrientation = a.getRequestedOrientation();
    }

    /** Prints the visible text of one window (icons that take taps as their #id) and writes its PNG. */
    private void draw(View root, String name) throws Exception {
        System.out.println("[screen] " + name);
        if (root.getWidth() == 0 && root instanceof ViewGroup && ((ViewGroup) root).isLayoutSuppressed()) {
            // The splash starts the login screen with a scene transition before its first frame, which
            // holds its layout: it is laid out at the window's size for its picture, as the phone shows it.
            android.util.DisplayMetrics size = root.getResources().getDisplayMetrics();
            ((ViewGroup) root).suppressLayout(false);
            root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, size.widthPixels, size.heightPixels);
            ((ViewGroup) root).suppressLayout(true);
        }
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            // Robolectric's WebView has no page engine to give it a height: a shown one prints the page it loaded.
            if (v instanceof android.webkit.WebView && v.isShown()) {
                org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
                if (web.getLastLoadDataWithBaseURL() != null) System.out.println("  [web] " + web.getLastLoadDataWithBaseURL().data.replaceAll("<style.*?</style>|<[^>]+>", " ").replaceAll("\\s+", " ").trim());
                else if (web.getLastLoadedUrl() != null) System.out.println("  [web] " + web.getLastLoadedUrl());
                continue;
            }
            if (!AppTestBase.seen(v)) continue;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                CharSequence hint = ((TextView) v).getHint();
                if (t != null && t.length() > 0) System.out.println("  " + t);
                else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
            } else if (v instanceof ImageView && v.isClickable() && v.getId() != View.NO_ID) {
                System.out.println("  (" + (v.getContentDescription() != null ? v.getContentDescription() : "#" + v.getResources().getResourceEntryName(v.getId())) + ")");
            }
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + (++shots) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[app] wrote " + out.getAbsolutePath());
    }

    private static Set<String> texts(List<View> views) {
        Set<String> out = new LinkedHashSet<>();
        for (View v : views) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
            else if (v.getContentDescription() != null) out.add(v.getContentDescription().toString());
        }
        return out;
    }

    private static Set<String> ids(List<View> views) {
        Set<String> out = new LinkedHashSet<>();
        for (View v : views) if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) out.add(v.getResources().getResourceEntryName(v.getId()));
        return out;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
