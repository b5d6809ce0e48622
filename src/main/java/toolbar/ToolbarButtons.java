package toolbar;

import android.content.Context;
import android.content.Intent;

import screens.BaseScreen;
import vote.result.TypedPayload;

/**
 * Opens a screen in a new BaseActivity, from a screen key (setRightButton) or from a typed payload
 * (setLeftButton); ActivityArgumentInitializer reads the extras back.
 */
public final class ToolbarButtons {
    /** Intent extra holding the BaseScreen to open. */
    public static final String EXTRA_SCREEN = "extra_screen";
    /** Intent extra holding the TypedPayload whose type picks the screen. */
    public static final String EXTRA_PAYLOAD = "extra_payload";
    /** Named, not referenced, so this class does not need the activity compiled. */
    private static final String SCREEN_ACTIVITY = "app.selratra.ru.selratra.presentation.ui.activities.BaseActivity";

    private ToolbarButtons() {
    }

    public static void setRightButton(Context context, BaseScreen screen) {
        context.startActivity(new Intent().setClassName(context, SCREEN_ACTIVITY).putExtra(EXTRA_SCREEN, screen));
    }

    public static void setLeftButton(Context context, TypedPayload payload) {
        context.startActivity(new Intent().setClassName(context, SCREEN_ACTIVITY).putExtra(EXTRA_PAYLOAD, payload));
    }
}
