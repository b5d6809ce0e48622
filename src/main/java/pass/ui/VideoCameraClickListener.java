/*
 * One click listener class for several controls of a VideoCameraPreviewView, chosen by type. Type
 * 0 toggles playback itself and hides the play button; 1 runs the info callback, 2 the full mode
 * callback, 3 and 4 both the play callback, and any other value the web view callback.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import app.ui.helpers.UiExtensionsKt;

public final class VideoCameraClickListener implements View.OnClickListener {
    public final int type;
    public final VideoCameraPreviewView previewView;

    public VideoCameraClickListener(VideoCameraPreviewView videoCameraPreviewView, int i) {
        this.type = i;
        this.previewView = videoCameraPreviewView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = 0;
                VideoCameraPreviewView videoCameraPreviewView = this.previewView;
                videoCameraPreviewView.togglePlayback();
                // The play button is hidden after the toggle, whichever way playback went.
                UiExtensionsKt.setShown(videoCameraPreviewView.playButton, false, false, 4);
                return;
            case 1:
                VideoCameraPreviewView videoCameraPreviewView2 = this.previewView;
                videoCameraPreviewView2.getOnInfo().invoke();
                return;
            case 2:
                this.previewView.getOnFullMode().invoke();
                return;
            // Types 3 and 4 act the same, so two controls can share the play callback.
            case 3:
                this.previewView.getOnPlay().invoke();
                return;
            case 4:
                this.previewView.getOnPlay().invoke();
                return;
            default:
                VideoCameraPreviewView videoCameraPreviewView3 = this.previewView;
                videoCameraPreviewView3.getOnClickWebView().invoke();
                return;
        }
    }
}
