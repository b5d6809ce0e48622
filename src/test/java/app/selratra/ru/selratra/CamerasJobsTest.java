package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * The cameras and marketplace jobs (issue 18), from the app's start against the API stand-in: the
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
        Activity list = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> texts(list).contains("Yard"), 10000);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("Common cameras (2)", "Yard", "Parking", "Entrance (1)", "Entrance 1")));
        tap(list, "Yard");
        Activity cam = start(awaitStart(BaseActivity.class, 10000));
        settleUntil(() -> requests.contains("GET /2.0/cameras/cam-yard 200"), 10000);
        settle(500);
        VideoCameraPreviewView preview = cam.findViewById(R.id.mainVideoCameraPreview);
        preview.playButton.performClick();
        settleUntil(() -> preview.videoPlayerView.getPlaybackState().isPlay, 5000);
        assertTrue(preview.videoPlayerView.vlcMediaPlayer.isPlaying());
        assertTrue(texts(cam).toString(), texts(cam).contains(cam.getString(R.string.video_camera_online)));
        tap(cam, "Parking");
        settleUntil(() -> requests.contains("GET /2.0/cameras/cam-parking 200"), 10000);
        settle(500);
        WebView web = cam.findViewById(R.id.videoContentWebView);
        assertEquals(url.replaceAll("/$", "") + "/cameras/cam-parking/live.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    private static List<String> texts(Activity a) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), all);
        List<String> out = new ArrayList<>();
        for (View v : all) if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        return out;
    }
}
