/*
 * Three screen description texts, read from string resources once, when the class is first used.
 * Because the fields are static final, later locale or resource changes do not reach these
 * constants.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import util.StringBuilderUtils;

public abstract class RealEstateCreatingDescriptions {
    public static final String description1;
    public static final String description2;
    public static final String description3;

    static {
        BaseApp baseApp = BaseApp.instance;
        description1 = StringBuilderUtils.getString(R.string.real_estate_creating_description_1, "getString(...)");
        description2 = StringBuilderUtils.getString(R.string.real_estate_creating_description_2, "getString(...)");
        description3 = StringBuilderUtils.getString(R.string.real_estate_creating_description_3, "getString(...)");
    }
}
