package supportinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user part of the support information: personal account, the user's e-mail (in emails),
 * the organization's name and e-mail, and the phone model.
 */
public final class SupportContacts {
    public final String numberPersonalAccount;
    public final List<String> emails;
    public final String nameOrganization;
    public final String emailOrganization;
    public final String modelPhone;

    /** emails holds userEmail, or nothing when it is null. */
    public SupportContacts(String numberPersonalAccount, String userEmail, String nameOrganization,
            String emailOrganization, String modelPhone) {
        this.numberPersonalAccount = numberPersonalAccount;
        this.emails = new ArrayList<>();
        if (userEmail != null) {
            this.emails.add(userEmail);
        }
        this.nameOrganization = nameOrganization;
        this.emailOrganization = emailOrganization;
        this.modelPhone = modelPhone;
    }
}
