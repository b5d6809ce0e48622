/*
 * Shared Field constants that describe every input of the real estate creating form. Each pairs a
 * short type string with an Info built from RealEstateFieldKeys and RealEstateFieldDescriptions,
 * and a trailing number that splits the fields into groups 1, 2 and 3. RealEstateSelectionHandler
 * appends these very instances, not copies, to the presenter state's field list. It does so only
 * after an earlier pick and checks containsField first, so a repeated pick never adds a field
 * twice.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState;

public abstract class RealEstateFields {
    public static final RealEstateCreatingState.Field account;
    public static final RealEstateCreatingState.Field address;
    public static final RealEstateCreatingState.Field addressRegistration;
    public static final RealEstateCreatingState.Field birthday;
    public static final RealEstateCreatingState.Field documentAttachments;
    public static final RealEstateCreatingState.Field documentDate;
    public static final RealEstateCreatingState.Field documentNumber;
    public static final RealEstateCreatingState.Field documentType;
    public static final RealEstateCreatingState.Field firstName;
    public static final RealEstateCreatingState.Field flat;
    public static final RealEstateCreatingState.Field lastName;
    public static final RealEstateCreatingState.Field organization;
    public static final RealEstateCreatingState.Field secondName;

    static {
        // Group 1 holds the chained selection fields: organization, address, flat and account. The
        // handler appends each one only after the earlier choice has been stored.
        RealEstateCreatingState.Field field = new RealEstateCreatingState.Field("organization", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.organizationKey, RealEstateFieldDescriptions.descriptionOrganization), null, 1);
        organization = field;
        RealEstateCreatingState.Field field2 = new RealEstateCreatingState.Field("address", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.addressKey, RealEstateFieldDescriptions.descriptionAddress), null, 1);
        address = field2;
        RealEstateCreatingState.Field field3 = new RealEstateCreatingState.Field("flat", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.flatKey, RealEstateFieldDescriptions.descriptionFlat), null, 1);
        flat = field3;
        // The handler's default branch stores account input with the literal id "account", which
        // is the same as this type string.
        RealEstateCreatingState.Field field4 = new RealEstateCreatingState.Field("account", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.accountKey, RealEstateFieldDescriptions.descriptionAccount), null, 1);
        account = field4;
        // Group 2 is personal data. The handler fills all five fields at once from one
        // RegistrationInput, using each field's getType() as the value id, and none of them has a
        // description.
        firstName = new RealEstateCreatingState.Field("firstname", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.firstNameKey, RealEstateFieldDescriptions.empty), null, 2);
        secondName = new RealEstateCreatingState.Field("secondname", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.secondNameKey, RealEstateFieldDescriptions.empty), null, 2);
        lastName = new RealEstateCreatingState.Field("lastname", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.lastNameKey, RealEstateFieldDescriptions.empty), null, 2);
        birthday = new RealEstateCreatingState.Field("birthday", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.birthdayKey, RealEstateFieldDescriptions.empty), null, 2);
        addressRegistration = new RealEstateCreatingState.Field("address_registration", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.addressRegistrationKey, RealEstateFieldDescriptions.empty), null, 2);
        // Group 3 holds the document fields. Picking a document type appends all four in this
        // order, including documentType itself, wherever one is missing.
        documentType = new RealEstateCreatingState.Field("document_type", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.documentTypeKey, RealEstateFieldDescriptions.descriptionDocumentType), null, 3);
        documentDate = new RealEstateCreatingState.Field("document_date", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.documentDateKey, RealEstateFieldDescriptions.empty), null, 3);
        documentNumber = new RealEstateCreatingState.Field("document_number", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.documentNumberKey, RealEstateFieldDescriptions.empty), null, 3);
        documentAttachments = new RealEstateCreatingState.Field("document_attachments", new RealEstateCreatingState.Field.Info(RealEstateFieldKeys.documentAttachmentsKey, RealEstateFieldDescriptions.empty), null, 3);
    }
}
