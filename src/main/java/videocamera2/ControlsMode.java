package videocamera2;

/** Whether the camera details screen shows its controls (portrait) or only the picture (landscape). */
public enum ControlsMode {
    WITH_CONTROLS,
    WITHOUT_CONTROLS
}
