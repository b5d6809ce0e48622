package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * Back-press callback under the name R8 gave it, enabled from the start; kind 1 runs the given
 * back action (a Function0); kind 2, the camera screen's, leaves full mode first, then the screen.
 */
public final class f0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ((Function0<?>) target).invoke();
                break;
            case 2:
                videocamera2.VideoCameraDetailsFragment camera = (videocamera2.VideoCameraDetailsFragment) target;
                if (camera.state.mode == videocamera2.ControlsMode.WITHOUT_CONTROLS) {
                    camera.toggleOrientation();
                } else {
                    setEnabled(false);
                    camera.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default:
                throw new IllegalStateException("no back action for kind " + kind);
        }
    }
}
