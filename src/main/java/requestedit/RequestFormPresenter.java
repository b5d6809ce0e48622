/*
 * Runs the request create/edit screen. It keeps the loaded form, the list of file presentation
 * models, and organisation and account ids read from secure preferences. Attaching a view pushes
 * those ids into the repository. After that, loadForm fetches either an edit form by id or a
 * create form by path, and the callbacks in FormLoadHandler and FormFieldUpdater update form,
 * files and status. setStatus records each status change and applies the matching view state.
 */
package requestedit;

import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

import helpers.NullSafety;

import r2.RequestsInteractor;

import java.util.ArrayList;

import files.FileMapper;

import lorrirex.FilesFormMapper;

import app.secure.SecurePrefs;

import tg.MappedObservable;

import text.StringExtensions;

public final class RequestFormPresenter extends BasePresenter {
    public final RequestsInteractor requestsUseCase;
    public final ArrayList files;
    /**
     * Holds -1 when the preference is null or toLongOrNull returns null; the same rule applies to
     * orgId.
     */
    public long accountId;
    public long orgId;
    /**
     * Null until FormLoadHandler kind 0 or 3 stores a loaded form; several callbacks assert that
     * it is non-null.
     */
    public RequestForm form;
    public final FilesFormMapper filesMapper;
    public final FileMapper filePresentationMapper;
    /**
     * The last value passed to setStatus, recorded even when no view is attached.
     */
    public int status;

    public RequestFormPresenter(RequestsInteractor requestsInteractor, FilesFormMapper filesMapper, FileMapper filePresentationMapper, SecurePrefs securePrefs) {
        NullSafety.checkParameter(requestsInteractor, "requestsUseCase");
        NullSafety.checkParameter(securePrefs, "sharedPreferencesManager");
        this.requestsUseCase = requestsInteractor;
        this.filesMapper = filesMapper;
        this.filePresentationMapper = filePresentationMapper;
        String organizationId = securePrefs.getOrganizationId();
        Long parsedOrgId = organizationId != null ? StringExtensions.toLongOrNull(organizationId) : null;
        this.orgId = parsedOrgId != null ? parsedOrgId : -1L;
        String accountId = securePrefs.getAccountId();
        Long parsedAccountId = accountId != null ? StringExtensions.toLongOrNull(accountId) : null;
        this.accountId = parsedAccountId != null ? parsedAccountId : -1L;
        this.files = new ArrayList<>();
    }

    public final void attachRequestView(RequestCreateEditFragment requestCreateEditFragment) {
        NullSafety.checkParameter(requestCreateEditFragment, "view");
        super.attach(requestCreateEditFragment);
        RequestsInteractor requestsInteractor = this.requestsUseCase;
        // The ids are pushed to the repository on each attach, including -1 values, so requests
        // made after attaching use them.
        requestsInteractor.requestsRepository.setAccountId(this.accountId);
        requestsInteractor.requestsRepository.setOrgId(this.orgId);
    }

    @Override
    public final void attach(BaseView baseView) {
        // Routes every attach through attachRequestView, so any view that is not a
        // RequestCreateEditFragment fails the cast.
        attachRequestView((RequestCreateEditFragment) baseView);
    }

    public final MappedObservable loadForm(Long l, String str) {
        RequestsInteractor requestsInteractor = this.requestsUseCase;
        // A non-null id means editing: fetchEditForm is called with it, and the path argument is
        // ignored.
        if (l != null) {
            long longValue = l.longValue();
            return requestsInteractor.wrapObservable(requestsInteractor.wrapCompletable(requestsInteractor.requestsRepository.fetchEditForm(longValue)));
        }
        if (str == null) {
            // With neither an id nor a path, the default create path is requested.
            str = "requests/create";
        }
        requestsInteractor.getClass();

        // A path starting with "/" is passed through dropFirst before it is requested.
        if (StringExtensions.startsWith(str, "/", false)) {
            str = StringExtensions.dropFirst(str);
        }
        return requestsInteractor.wrapObservable(requestsInteractor.wrapCompletable(requestsInteractor.requestsRepository.fetchCreateForm(str)));
    }

    public final void setStatus(int i) {
        this.status = i;
        // Status 0 only records the value. Statuses 5 and above 6 also change nothing on screen,
        // statuses 2 and 3 share a view state, and nothing happens without an attached view.
        if (i != 0) {
            RequestCreateEditFragment view = (RequestCreateEditFragment) getView();
            if (view != null) {
                if (i == 1) {
                    RequestCreateEditFragment.setViewsState(view, 119);
                } else if (i == 2) {
                    RequestCreateEditFragment.setViewsState(view, 122);
                } else if (i == 3) {
                    RequestCreateEditFragment.setViewsState(view, 122);
                } else if (i == 4) {
                    RequestCreateEditFragment.setViewsState(view, 30);
                } else if (i == 6) {
                    RequestCreateEditFragment.setViewsState(view, 14);
                }
            }
        }
    }
}
