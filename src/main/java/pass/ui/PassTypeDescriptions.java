/*
 * Holds three pass-type description strings, loaded once from Android string resources when the
 * class is first initialised; the values stay fixed afterwards.
 */
package pass.ui;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import w1.StringBuilderUtils;

public abstract class PassTypeDescriptions {
    public static final String oneTimeDescription;
    public static final String permanentDescription;
    public static final String temporaryDescription;

    static {
        BaseApp baseApp = BaseApp.instance;
        // These resolve at class initialisation, so they keep the language that was active then; a
        // later locale change does not refresh them.
        oneTimeDescription = StringBuilderUtils.getString(R.string.pass_types_description_one_time, "getString(...)");
        temporaryDescription = StringBuilderUtils.getString(R.string.pass_types_description_temporary, "getString(...)");
        permanentDescription = StringBuilderUtils.getString(R.string.pass_types_description_permanent, "getString(...)");
    }
}
