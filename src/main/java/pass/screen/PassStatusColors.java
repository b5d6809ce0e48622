package pass.screen;

import android.content.Context;

import app.model.ThemeColor;
import app.selratra.ru.selratra.R;
import app.ui.util.ViewUtils;

/** Colours (light, dark) of a pass's status row, one per status code: active and agreed in the success colour, in work in the accent colour, blocked and refused in the error colour, anything else neutral. */
public final class PassStatusColors {
    public static final ThemeColor active;
    public static final ThemeColor agreed;
    public static final ThemeColor inWork;
    public static final ThemeColor blocked;
    public static final ThemeColor refused;
    public static final ThemeColor neutral;

    static {
        // Resolved once, when the class is first loaded; the application instance must exist by then.
        Context context = ViewUtils.getAppInstance();
        ThemeColor success = new ThemeColor(context.getColor(R.color.colorDesignSystemStatusSuccess), context.getColor(R.color.colorDesignSystemStatusSuccessDark));
        ThemeColor error = new ThemeColor(context.getColor(R.color.colorDesignSystemStatusError), context.getColor(R.color.colorDesignSystemStatusErrorDark));
        active = success;
        agreed = success;
        inWork = new ThemeColor(context.getColor(R.color.colorDesignSystemAccent), context.getColor(R.color.colorDesignSystemAccentDark));
        blocked = error;
        refused = error;
        neutral = new ThemeColor(context.getColor(R.color.colorDesignSystemTextSecondary), context.getColor(R.color.colorDesignSystemTextSecondaryDark));
    }

    private PassStatusColors() {
    }
}
