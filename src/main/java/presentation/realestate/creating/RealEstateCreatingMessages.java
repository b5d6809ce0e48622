/*
 * Per-step message texts, loaded from string resources in the static initializer, plus a lookup
 * that maps a step number to its text.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import util.StringBuilderUtils;

public final class RealEstateCreatingMessages {
    public static final String step1Message;
    public static final String step2Message;
    public static final String step3Message;

    static {
        BaseApp baseApp = BaseApp.instance;
        step1Message = StringBuilderUtils.getString(R.string.real_estate_creating_message_step_1, "getString(...)");
        step2Message = StringBuilderUtils.getString(R.string.real_estate_creating_message_step_2, "getString(...)");
        StringBuilderUtils.getString(R.string.real_estate_creating_message_step_2_1, "getString(...)");
        step3Message = StringBuilderUtils.getString(R.string.real_estate_creating_message_step_3, "getString(...)");
    }

    /**
     * Steps 1, 2 and 3 map to their messages. Any other number, such as 0 or 4, returns the empty
     * string, not null.
     */
    public static String getStepMessage(int step) {
        if (step != 1) {
            if (step != 2) {
                return step != 3 ? "" : step3Message;
            }
            return step2Message;
        }
        return step1Message;
    }
}
