/*
 * Holds the default label for the create action, read once from string resources when the class is
 * first initialized.
 */
package pass.callbacks;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import app.res.StringBuilderUtils;

public abstract class PassDefaults {
    public static final String defaultCreateLabel;

    static {
        BaseApp baseApp = BaseApp.instance;
        defaultCreateLabel = StringBuilderUtils.getString(R.string.pass_action_create_default, "getString(...)");
    }
}
