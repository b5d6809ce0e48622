/*
 * Actions run on a VideoCameraPreviewView, chosen by type, each returning Unit. Type 0 refreshes
 * the play button and queues a VideoPreviewRunnable, 1 stops playback and hides the web view, 2
 * shows the empty-preview image, 3 hides the controls, and any other value shows the
 * disabled-state view.
 */
package pass.ui;

import android.widget.ImageView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCameraPreviewAction implements Function0 {
    public final int type;
    public final VideoCameraPreviewView previewView;

    public VideoCameraPreviewAction(VideoCameraPreviewView videoCameraPreviewView, int i) {
        this.type = i;
        this.previewView = videoCameraPreviewView;
    }

    @Override // qh.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                int i = 0;
                VideoCameraPreviewView videoCameraPreviewView = this.previewView;
                videoCameraPreviewView.updatePlayButton();
                // post puts the runnable on the player view's message queue, so it runs after this
                // call returns rather than inside it.
                videoCameraPreviewView.videoPlayerView.post(new VideoPreviewRunnable(videoCameraPreviewView, 0));
                return unit;
            case 1:
                this.previewView.videoPlayerView.stopPlayback();
                this.previewView.setWebViewVisible(false);
                // The play button is refreshed last, after playback has stopped and the web view
                // is hidden.
                this.previewView.updatePlayButton();
                return unit;
            case 2:
                this.previewView.getPreviewImage().setImageResource(R.drawable.ic_video_camera_empty_preview);
                // CENTER places the icon in the middle without scaling it.
                this.previewView.getPreviewImage().setScaleType(ImageView.ScaleType.CENTER);
                return unit;
            case 3:
                this.previewView.setControlsVisible(false, false, false, false);
                return unit;
            default:
                int i2 = 0;
                // 0 is View.VISIBLE.
                this.previewView.getDisableStateView().setVisibility(0);
                return unit;
        }
    }
}
