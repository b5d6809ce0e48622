package screens;

import androidx.fragment.app.FragmentActivity;

import app.navigation.FragmentNavigator;
import kotlin.jvm.functions.Function0;
import toolbar.ToolbarButtons;

/**
 * BaseActivity's lazy values: kind 0 the BaseScreen in the intent, kind 1 the TypedPayload in the
 * intent (each null when absent), kind 2 the FragmentNavigator for the activity's container.
 */
public final class ActivityArgumentInitializer implements Function0<Object> {
    private final FragmentActivity activity;
    private final int kind;

    public ActivityArgumentInitializer(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getIntent().getParcelableExtra(ToolbarButtons.EXTRA_SCREEN);
            case 1:
                return activity.getIntent().getSerializableExtra(ToolbarButtons.EXTRA_PAYLOAD);
            default:
                return new FragmentNavigator(activity);
        }
    }
}
