/*
 * Description texts for the real estate creating fields. Five come from string resources, read
 * once at class initialization, and empty is a literal "" for fields that have no description.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import util.StringBuilderUtils;

public abstract class RealEstateFieldDescriptions {
    public static final String descriptionAccount;
    public static final String descriptionAddress;
    public static final String descriptionDocumentType;
    public static final String descriptionFlat;
    public static final String descriptionOrganization;
    /**
     * RealEstateFields passes this value for the name, birthday, registration address, document
     * date, number and attachments fields, so those Info objects carry an empty description.
     */
    public static final String empty;

    static {
        BaseApp baseApp = BaseApp.instance;
        descriptionOrganization = StringBuilderUtils.getString(R.string.real_estate_field_description_organization, "getString(...)");
        descriptionAddress = StringBuilderUtils.getString(R.string.real_estate_field_description_address, "getString(...)");
        descriptionFlat = StringBuilderUtils.getString(R.string.real_estate_field_description_flat, "getString(...)");
        descriptionAccount = StringBuilderUtils.getString(R.string.real_estate_field_description_account, "getString(...)");
        descriptionDocumentType = StringBuilderUtils.getString(R.string.real_estate_field_description_document_type, "getString(...)");
        empty = "";
    }
}
