/*
 * Runs the cameras and marketplace flows end to end under Robolectric. Each test seeds the server
 * through serve, opens the main screen and walks More's items by their visible text. A screen
 * launched by a tap is taken from awaitStart and brought up with start. The test then polls with
 * settleUntil for an expected text or logged request before it asserts. Requests are matched as
 * "METHOD path status" strings in requests, and whole bodies in api.log. Dialog texts come from
 * windowTexts, because a dialog sits in its own window outside the activity's view tree.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The cameras and marketplace jobs, from the app's start against the API stand-in: the
 * camera list, a camera's live view (LibVLC for RTSP, the WebView for an HTML stream), the
 * marketplace from categories to an order, and the shared dialogs its form opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CamerasJobsTest extends AppTestBase {

    /** Jobs 1 and 2: More's "Cameras" lists the groups; a camera opens and its RTSP stream plays on LibVLC; an HTML one in the WebView. */
    @Test
    public void camerasListAndLiveView() throws Exception {
        serve(seed, 0);
        Activity a = mainScreen();
        tap(a, "More");
        tap(a, "Cameras");
        // The camera list is a new BaseActivity, so it is taken from the launch the tap triggered
        // rather than read from the main activity.
        Activity list = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> screenTexts(list).contains("Yard"), 10000);
        // The group headers carry their camera count in brackets: "Common cameras (2)" heads Yard
        // and Parking, and "Entrance (1)" heads Entrance 1.
        assertTrue(screenTexts(list).toString(), screenTexts(list).containsAll(List.of("Common cameras (2)", "Yard", "Parking", "Entrance (1)", "Entrance 1")));
        tap(list, "Yard");
        Activity cam = start(awaitStart(BaseActivity.class, 10000));
        // Waiting for the 200 on cam-yard ties the check to the tapped camera's detail request.
        // The extra settle lets the screen bind the result before the preview is used.
        settleUntil(() -> requests.contains("GET /2.0/cameras/cam-yard 200"), 10000);
        settle(500);
        VideoCameraPreviewView preview = cam.findViewById(R.id.mainVideoCameraPreview);
        preview.playButton.performClick();
        // Playback is checked twice, through the view's state flag and through the LibVLC player
        // itself, so a flag set without a playing player fails.
        settleUntil(() -> preview.videoPlayerView.getPlaybackState().isPlay, 5000);
        assertTrue(preview.videoPlayerView.vlcMediaPlayer.isPlaying());
        assertTrue(screenTexts(cam).toString(), screenTexts(cam).contains(cam.getString(R.string.video_camera_online)));
        // back leaves full mode (landscape, controls hidden) first, and the camera screen the next time
        cam.findViewById(R.id.fullModeIV).performClick();
        cam.findViewById(R.id.fullModeIV).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cam.getRequestedOrientation());
        cam.onBackPressed();
        // Portrait together with a screen that is not finishing shows that the first back only
        // left full mode.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, cam.getRequestedOrientation());
        assertFalse(cam.isFinishing());
        // Parking is tapped on the camera screen itself, so this activity switches to the other
        // stream and no new activity starts.
        tap(cam, "Parking");
        settleUntil(() -> requests.contains("GET /2.0/cameras/cam-parking 200"), 10000);
        settle(500);
        WebView web = cam.findViewById(R.id.videoContentWebView);
        assertEquals(url.replaceAll("/$", "") + "/cameras/cam-parking/live.html", Shadows.shadowOf(web).getLastLoadedUrl());
        cam.onBackPressed();
        // With full mode already left, this second back finishes the screen.
        assertTrue(cam.isFinishing());
    }

    /** Job 3: More's "Services" shows the categories, a category its services; the chosen one goes to the order form, whose empty required phone the server refuses, and the filled order is kept. */
    @Test
    public void marketplaceOrder() throws Exception {
        serve(seed, 0);
        Activity a = mainScreen();
        tap(a, "More");
        tap(a, "Services");
        // The categories show on the main activity itself, so a is polled here rather than a new
        // screen.
        settleUntil(() -> screenTexts(a).contains("Home repairs"), 10000);
        assertTrue(screenTexts(a).toString(), screenTexts(a).containsAll(List.of("Home repairs", "Cleaning")));
        tap(a, "Home repairs");
        Activity services = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> screenTexts(services).contains("Unblock a drain"), 10000);
        assertTrue(screenTexts(services).toString(), screenTexts(services).containsAll(List.of("Plumbing", "Replace a tap", "1200 piece", "Electrics", "Fit a socket")));
        tap(services, "Unblock a drain");
        services.findViewById(R.id.nextButton).performClick();
        Activity form = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> screenTexts(form).contains("Cell phone"), 10000);
        assertTrue(screenTexts(form).toString(), screenTexts(form).containsAll(List.of("Order details", "Unblock a drain", "Home repairs / Plumbing")));
        // The phone field is still empty, so the server answers 400. The test waits for that
        // logged request before it looks for the message.
        form.findViewById(R.id.checkoutButton).performClick();
        settleUntil(() -> requests.contains("POST /2.0/marketplace/save 400"), 10000);
        // The refusal text appears in a dialog window, which screenTexts of the form would not
        // include.
        settleUntil(() -> windowTexts().contains("Fill in: Cell phone"), 5000);
        assertTrue(windowTexts().toString(), windowTexts().contains("Fill in: Cell phone"));
        // OK closes the dialog so the phone can be typed into the form.
        tap(form, "OK");
        typeUnder(form, "Cell phone", "+7 900 111-22-33");
        form.findViewById(R.id.checkoutButton).performClick();
        settleUntil(() -> screenTexts(form).contains("Order No. 1 is accepted; we will call you back"), 10000);
        // Every phone key is sent, the unused ones as empty strings. services_ids holds only the
        // one chosen service.
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/marketplace/save 200 {\"description\":\"\",\"services_ids\":[502],"
                + "\"cell_phone\":\"+7 900 111-22-33\",\"mobile_phone\":\"\",\"home_phone\":\"\",\"work_phone\":\"\"}"));
    }

    /** Job 3's details: a service with a details link shows its title, cost, description and images; an image opens the viewer, Choose chooses the service. */
    @Test
    public void marketplaceServiceDetails() throws Exception {
        serve(seed, 0);
        Activity a = mainScreen();
        tap(a, "More");
        tap(a, "Services");
        settleUntil(() -> screenTexts(a).contains("Home repairs"), 10000);
        tap(a, "Home repairs");
        // The service list is kept as a controller rather than passed through start, so it can be
        // paused and resumed after the details screen returns its choice.
        org.robolectric.android.controller.ActivityController<BaseActivity> services = org.robolectric.Robolectric.buildActivity(BaseActivity.class, awaitStart(BaseActivity.class, 10000)).setup();
        settleUntil(() -> screenTexts(services.get()).contains("Replace a tap"), 10000);
        tap(services.get(), "Replace a tap");
        Activity details = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> screenTexts(details).contains("1200"), 10000);
        assertTrue(requests.toString(), requests.contains("GET /2.0/marketplace/details/501 200"));
        assertTrue(screenTexts(details).toString(), screenTexts(details).containsAll(List.of("Replace a tap", "1200", "Choose")));
        // The description is loaded into the WebView as data with a base URL, so its text is read
        // from the shadow's last loadDataWithBaseURL call.
        assertTrue(Shadows.shadowOf((WebView) details.findViewById(R.id.descriptionWV)).getLastLoadDataWithBaseURL().data.contains("A worn or leaking tap"));
        android.view.ViewGroup pager = details.findViewById(R.id.pagerVP);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount());
        // Clicking the first child of the pager opens the image viewer. The assertion that follows
        // counts the fragment tagged ImageDetailsSheetFragment in the support fragment manager.
        pager.getChildAt(0).performClick();
        settleUntil(() -> tagged(((androidx.fragment.app.FragmentActivity) details).getSupportFragmentManager(), "ImageDetailsSheetFragment") == 1, 5000);
        // Either image request is accepted, because the child at index 0 is not pinned to a
        // particular page of the two.
        settleUntil(() -> requests.contains("GET /marketplace/images/tap-1.png 200") || requests.contains("GET /marketplace/images/tap-2.png 200"), 5000);
        assertTrue(requests.toString(), requests.contains("GET /marketplace/images/tap-1.png 200") || requests.contains("GET /marketplace/images/tap-2.png 200"));
        details.findViewById(R.id.chooseButton).performClick();
        assertTrue(details.isFinishing());
        // Pausing and resuming the list makes it pick up the choice made on the details screen.
        // Only then does its Next button become enabled.
        services.pause().resume();
        settle(500);
        assertTrue(services.get().findViewById(R.id.nextButton).isEnabled());
    }

    /** The texts of every shown window (dialogs too). */
    private static List<String> windowTexts() {
        // WindowManagerGlobal's private mViews list holds the root view of every window, dialogs
        // included, and is read by reflection. The same statement also declares the empty all
        // list.
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews"), all = new ArrayList<>();
        for (View r : roots) if (r.isShown()) collect(r, all);
        List<String> out = new ArrayList<>();
        // Only views passing seen are kept. Their texts are trimmed so that padding whitespace
        // does not break the contains checks.
        for (View v : all) if (seen(v) && v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        return out;
    }
}
