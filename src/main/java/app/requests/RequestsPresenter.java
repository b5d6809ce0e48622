/*
 * Presenter that reads the organization and account ids from SecurePrefs once, at construction,
 * and hands them to the interactor's repository each time a view attaches.
 */
package app.requests;

import r2.RequestsInteractor;
import app.selratra.base.BasePresenter;
import app.request.feedback.DetailsRequestFragment;
import app.secure.SecurePrefs;
import kotlin.text.StringsKt;

import java.util.Optional;

public final class RequestsPresenter extends BasePresenter {

    public final RequestsInteractor requestsUseCase;
    public long orgId;
    public long accountId;

    public RequestsPresenter(RequestsInteractor requestsUseCase, SecurePrefs sharedPreferencesManager) {
        this.requestsUseCase = requestsUseCase;

        // Stored ids fall back to -1 when missing or not numeric
        String orgId = sharedPreferencesManager.getOrganizationId();
        // For example "42" gives 42, while null or "abc" gives -1, since toLongOrNull returns null
        // for non-numeric text.
        this.orgId = orgId != null ? Optional.ofNullable(StringsKt.toLongOrNull(orgId)).orElse(-1L) : -1L;

        String accId = sharedPreferencesManager.getAccountId();
        this.accountId = accId != null ? Optional.ofNullable(StringsKt.toLongOrNull(accId)).orElse(-1L) : -1L;
    }

    @Override
    public void attach(app.selratra.base.BaseView view) {
        // The ids pushed here are the ones read at construction; stored values changed later are
        // not re-read on attach.
        super.attach(view);

        requestsUseCase.requestsRepository.setAccountId(accountId);
        requestsUseCase.requestsRepository.setOrgId(orgId);
    }

}
