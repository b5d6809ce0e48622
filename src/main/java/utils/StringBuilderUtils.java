package utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The getString outline of util.StringBuilderUtils, plus the outlined applyState of a fragment
 * special-effects operation's final state.
 */
public final class StringBuilderUtils extends util.StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * state is SpecialEffectsController.Operation.State as R8 unboxed it (ordinal + 1):
     * 1 REMOVED takes the view out of its parent, 2 VISIBLE, 3 GONE, 4 INVISIBLE set the visibility.
     */
    public static void applyState(View view, int state) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
