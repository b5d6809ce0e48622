package fb;

import java.util.ArrayList;
import java.util.List;

import account.model.PersonalAccountPresentationModel;

import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount;

/**
 * R8 class-merged helpers under the name the files use (not a library class). Here: the mapping
 * of loaded personal accounts to the rows the account lists and the organization filter show.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * Maps each PersonalAccount to a PersonalAccountPresentationModel, keeping the order: ids as
     * strings, the account's selected flag, and no menu loading.
     */
    public static List k(List accounts) {
        ArrayList result = new ArrayList(accounts.size());
        for (Object item : accounts) {
            PersonalAccount account = (PersonalAccount) item;
            result.add(new PersonalAccountPresentationModel(
                    String.valueOf(account.getId()),
                    account.getAccount(),
                    account.getOrganization(),
                    String.valueOf(account.getOrganizationId()),
                    account.getAddress(),
                    account.isSelected(),
                    false));
        }
        return result;
    }
}
