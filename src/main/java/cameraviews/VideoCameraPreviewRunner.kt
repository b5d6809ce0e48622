package cameraviews

import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView

/**
 * Delayed work on a camera preview, posted by the details screen: kind 3 hides the preview's
 * controls again (the call with every control turned off).
 */
class VideoCameraPreviewRunner(val view: VideoCameraPreviewView, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) {
            view.setControlsVisible()
        }
    }
}
