/*
 * Resolves the default create-action label once, when the class is first loaded.
 */
package pass;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import strings.StringBuilderUtils;

public abstract class PassActionStrings {

    public static final String defaultCreateLabel;

    static {
        BaseApp baseApp = BaseApp.instance;
        // The string is resolved during class initialization, so the first access needs the app's
        // resources to be available.
        defaultCreateLabel = StringBuilderUtils.resolveString(R.string.pass_action_create_default, "getString(...)");
    }

}
