/*
 * Holds three person-name label strings, read from string resources once when the class is first
 * initialized. The class has no instance members and is used only through its static fields.
 */
package pass.ui;

import app.selratra.ru.selratra.R;
import support.StringBuilderUtils;

public abstract class PersonNameLabels {
    public final static String firstNameLabel;
    public final static String secondNameLabel;
    public final static String lastNameLabel;

    static {
        // Each resource id goes through StringBuilderUtils.getCheckedString, and the results stay
        // fixed afterwards.
        firstNameLabel = StringBuilderUtils.getCheckedString(R.string.pass_description_person_first_name, "getString(...)");
        secondNameLabel = StringBuilderUtils.getCheckedString(R.string.pass_description_person_second_name, "getString(...)");
        lastNameLabel = StringBuilderUtils.getCheckedString(R.string.pass_description_person_last_name, "getString(...)");
    }
}
