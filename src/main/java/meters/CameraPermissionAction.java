/*
 * A no-argument callback bound to a MetersFragment, with actionId choosing its behaviour. Id 0
 * returns the fragment's send-values button and fails if the button is not set yet. Any other id
 * checks the camera permission. When it is granted, the main activity's action runs and the flash
 * icon is refreshed; when it is not, the permission is requested from the fragment.
 */
package meters;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatButton;

import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import lang.Unit2;

public final class CameraPermissionAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 is the button getter and every other value is the camera
     * branch.
     */
    public final int actionId;
    public final MetersFragment fragment;

    public CameraPermissionAction(MetersFragment metersFragment, int i) {
        this.actionId = i;
        this.fragment = metersFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = Unit2.INSTANCE;
        MetersFragment metersFragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 works as a lazy getter: it returns the button itself rather than Unit,
                // and throws through Intrinsics while the property is still null.
                AppCompatButton appCompatButton = metersFragment.sendValuesButton;
                if (appCompatButton != null) {
                    return appCompatButton;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sendValuesButton");
                throw null;
            default:
                boolean z = true;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is
                // granted; any other result clears z and leads to the request branch.
                if (ContextCompat.checkSelfPermission(metersFragment.requireContext(), "android.permission.CAMERA") != 0) {
                    z = false;
                }
                if (z) {
                    Activity activity = metersFragment.getActivity();
                    // The main-activity action runs only when the host is a MainActivity; a null
                    // or different activity skips it, but the flash icon is still refreshed.
                    if (activity != null && (activity instanceof MainActivity)) {
                        ((MainActivity) activity).getMainActivityAction().invoke();
                    }
                    metersFragment.updateFlashIcon();
                } else {
                    // Request code 1 comes back with the permission result, so the result handler
                    // must look for the same code.
                    // Asked through the fragment, so the result reaches its handler (MetersFragment).
                    metersFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                }
                return unit;
        }
    }
}
