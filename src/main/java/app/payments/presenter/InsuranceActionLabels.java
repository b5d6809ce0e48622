/*
 * Holds two localized insurance action labels, read from string resources once, when the class is
 * first used. OfferActionHandler compares an action code against the add label.
 */
package app.payments.presenter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import utils.StringBuilderUtils;

public abstract class InsuranceActionLabels {
    public final static String addActionLabel;

    public final static String closeActionLabel;

    static {
        BaseApp app = BaseApp.instance;

        closeActionLabel = StringBuilderUtils.getString(R.string.action_insurance_close, "getString(...)");
        addActionLabel = StringBuilderUtils.getString(R.string.action_insurance_add, "getString(...)");
    }
}
