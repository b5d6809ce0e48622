/*
 * Serializable holder of the screen's controls mode and its camera selection, which stays null
 * until assigned.
 */
package videocamera2;

import java.io.Serializable;

public final class CameraState implements Serializable {
    public ControlsMode mode;
    public CameraSelection selection;

    public CameraState(ControlsMode mode) {
        this.mode = mode;
    }
}
