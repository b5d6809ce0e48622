/*
 * Runnable that acts on a VideoCameraPreviewView depending on kind. Kind 0 only shows the player
 * view. Any other kind toggles playback and then sets the player view to visible, which is 0,
 * View.VISIBLE.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import app.ui.helpers.UiExtensionsKt;

public final class VideoPreviewRunnable implements Runnable {

    public final  int kind;
    public final VideoCameraPreviewView view;
    public VideoPreviewRunnable(VideoCameraPreviewView videoCameraPreviewView, int i) {
        kind= i;
        view = videoCameraPreviewView;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                UiExtensionsKt.setVisible(view.videoPlayerView, true, false, 4);
                return;
            default:
                VideoCameraPreviewView videoCameraPreviewView = view;
                // Playback is toggled before the player view is made visible.
                videoCameraPreviewView.togglePlayback();
                view.videoPlayerView.setVisibility(0);
        }
    }
}
