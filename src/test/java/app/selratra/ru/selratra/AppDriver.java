package app.selratra.ru.selratra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.api.ApiServer;
import stubs.keystore.FakeAndroidKeyStore;

/**
 * The start command: starts the API stand-in (stubs/api) on a free local port, points the app at
 * it, launches the LAUNCHER activity as a phone would, follows each activity it starts, and for
 * each screen prints its visible text and writes a PNG to target/screens/. Given a login and
 * password, it types them into the login screen and signs in.
 *
 *   mvn -q test -Dtest=AppDriver -Dapp.login=resident@example.org -Dapp.password=resident123
 *
 * Not matched by surefire's default includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppDriver {
    private int shots;

    @Test
    public void run() throws Exception {
        FakeAndroidKeyStore.install();
        ApiServer api = ApiServer.fromFile(Paths.get(System.getProperty("app.seed", "stubs/api/seed.json")));
        System.setProperty("selratra.api.url", api.start(0));
        System.setProperty("selratra.auth.url", System.getProperty("selratra.api.url"));
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Intent intent = new Intent(launch).setClassName(pkg, found.get(0).activityInfo.name);
            boolean signedIn = false;
            for (int screen = 0; screen < 6 && intent != null; screen++) {
                Activity a = start(intent);
                settle(a);
                show(a);
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next == null && !signedIn && System.getProperty("app.login") != null && typeLogin(a)) {
                    signedIn = true;
                    settle(a);
                    show(a);
                    next = shadowOf(a).getNextStartedActivity();
                }
                intent = next;
            }
        } finally {
            api.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[app] starting " + cls.getSimpleName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types the login and password into the screen's first two text fields and presses the first enabled button. */
    private static boolean typeLogin(Activity a) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<EditText> fields = new ArrayList<>();
        View button = null;
        for (View v : views) {
            if (v instanceof EditText && v.isShown()) fields.add((EditText) v);
            else if (button == null && v instanceof android.widget.Button && v.isShown() && v.isEnabled()) button = v;
        }
        if (fields.size() < 2 || button == null) return false;
        fields.get(0).setText(System.getProperty("app.login"));
        fields.get(1).setText(System.getProperty("app.password", ""));
        System.out.println("[app] signing in as " + System.getProperty("app.login"));
        button.performClick();
        return true;
    }

    /** Runs the main looper for a while, so that network answers posted back are handled. */
    private static void settle(Activity a) throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("app.settle", 3000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void show(Activity a) throws Exception {
        draw(a.getWindow().getDecorView().getRootView(), a.getClass().getSimpleName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            draw(dialog.getWindow().getDecorView().getRootView(), a.getClass().getSimpleName() + "-dialog");
        }
    }

    /** Prints the visible text of one window and writes its PNG. */
    private void draw(View root, String name) throws Exception {
        System.out.println("[screen] " + name);
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof TextView && v.isShown()) {
                CharSequence t = ((TextView) v).getText();
                CharSequence hint = ((TextView) v).getHint();
                if (t != null && t.length() > 0) System.out.println("  " + t);
                else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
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

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
