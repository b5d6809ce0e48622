package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import screens.BaseScreen;
import toolbar.ToolbarButtons;

/**
 * Opens a screen key from a fragment, in a new BaseActivity.
 */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** Does nothing while the fragment is not attached to an activity. */
    public static void navigateTo(Fragment fragment, BaseScreen screen) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ToolbarButtons.setRightButton(activity, screen);
        }
    }
}
