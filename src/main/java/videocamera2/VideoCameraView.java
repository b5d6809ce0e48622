/*
 * View type for the camera details screen, adding no members to ErrorCodeView.
 */
package videocamera2;

import app.selratra.base.ErrorCodeView;

public interface VideoCameraView extends ErrorCodeView {
}
