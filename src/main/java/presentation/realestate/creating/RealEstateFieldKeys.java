/*
 * Label keys for the thirteen real estate creating fields, each read from a string resource once
 * in the static initializer. RealEstateFields reads them while it builds its Field constants, so
 * the first use of RealEstateFields forces this class to initialize first. A resource change after
 * that is not reflected. The values are whatever the resources hold, not the short type strings
 * such as "organization" that RealEstateFields passes as the first Field argument.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import util.StringBuilderUtils;

public abstract class RealEstateFieldKeys {
    public static final String accountKey;
    public static final String addressKey;
    public static final String addressRegistrationKey;
    public static final String birthdayKey;
    public static final String documentAttachmentsKey;
    public static final String documentDateKey;
    public static final String documentNumberKey;
    public static final String documentTypeKey;
    public static final String firstNameKey;
    public static final String flatKey;
    public static final String lastNameKey;
    public static final String organizationKey;
    public static final String secondNameKey;

    static {
        BaseApp baseApp = BaseApp.instance;
        organizationKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_organization, "getString(...)");
        addressKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_address, "getString(...)");
        flatKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_flat, "getString(...)");
        accountKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_account, "getString(...)");
        firstNameKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_firstname, "getString(...)");
        secondNameKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_secondname, "getString(...)");
        lastNameKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_lastname, "getString(...)");
        birthdayKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_birthday, "getString(...)");
        addressRegistrationKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_address_registration, "getString(...)");
        documentTypeKey = StringBuilderUtils.getString(R.string.real_estate_field_keys__document_type, "getString(...)");
        documentDateKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_document_date, "getString(...)");
        documentNumberKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_document_number, "getString(...)");
        documentAttachmentsKey = StringBuilderUtils.getString(R.string.real_estate_field_keys_document_attachments, "getString(...)");
    }
}
