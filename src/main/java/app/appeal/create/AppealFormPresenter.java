/*
 * Loads an appeal form and reflects loading progress on the attached AppealCreateFragment. load
 * sets the loading state, gets the form from loadForm, runs it through
 * AppealFilesMapper.mapAppealForm and subscribes AppealsResultHandler callbacks for success and
 * failure. Those callbacks write back into the shared form and files fields and call setViewState,
 * which records the state and passes a content-visibility value to the view.
 */
package app.appeal.create;

import ui.tabs.load.MappingFunction;

import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm;

import files.FileMapper;

import dispatch.ActionDispatcher;

import j4.AppealFilesMapper;

import java.util.ArrayList;

import text.StringUtils;

import r2.AppealsInteractor;

import kotlin.jvm.internal.Intrinsics;

import tg.MappedObservable;

import app.selratra.base.BasePresenter;

public final class AppealFormPresenter extends BasePresenter {
    public final AppealsInteractor appealsUseCase;
    public final FileMapper formRepository;
    /**
     * Attachment models shown by the view; AppealsResultHandler replaces its contents when a form
     * arrives and appends to it when a file is added.
     */
    public final ArrayList files = new ArrayList();
    public final AppealFilesMapper filesMapper;
    /**
     * Set only by AppealsResultHandler after a successful load and null until then; the file-added
     * callback requires it.
     */
    public AppealForm form;
    public int viewState;

    public AppealFormPresenter(AppealsInteractor appealsInteractor, AppealFilesMapper appealFilesMapper, FileMapper formRepository) {
        Intrinsics.checkNotNullParameter(appealsInteractor, "appealsUseCase");
        this.appealsUseCase = appealsInteractor;
        this.filesMapper = appealFilesMapper;
        this.formRepository = formRepository;
    }

    /**
     * A non-null objectId wins and the path is then ignored. Otherwise a null path falls back to
     * "appeals/create", and a path starting with "/" goes through removeLeadingSlash, so
     * "/appeals/create" asks for the same create form as "appeals/create".
     */
    public final MappedObservable loadForm(Long objectId, String path) {
        AppealsInteractor appealsInteractor = this.appealsUseCase;
        if (objectId != null) {
            return appealsInteractor.wrapObservable(appealsInteractor.wrapCompletable(appealsInteractor.appealsRepository.getEditForm(objectId.longValue())));
        }
        if (path == null) {
            path = "appeals/create";
        }
        appealsInteractor.getClass();
        if (StringUtils.startsWith(path, "/", false)) {
            path = StringUtils.removeLeadingSlash(path);
        }
        return appealsInteractor.wrapObservable(appealsInteractor.wrapCompletable(appealsInteractor.appealsRepository.getCreateForm(path)));
    }

    public final void load(Long objectId, String path) {
        setViewState(1);
        MappedObservable formObservable = loadForm(objectId, path);
        // Each loaded form goes through filesMapper.mapAppealForm before it reaches the handlers.
        MappingFunction mapAppealForm = new MappingFunction(1, this.filesMapper, AppealFilesMapper.class, "mapAppealForm",
                "mapAppealForm(Lapp/selratra/ru/selratra/domain/models/appeals/create_edit/AppealForm;)Lapp/selratra/ru/selratra/domain/models/appeals/create_edit/AppealForm;",
                0, 0, 5);
        ActionDispatcher formMapper = new ActionDispatcher(6, mapAppealForm);
        // Handler kind 3 stores and binds the form and its files; kind 4 sets state 2 and reports
        // the error.
        safeSubscribe(new MappedObservable(formObservable, formMapper, 1), new AppealsResultHandler(this, 3), new AppealsResultHandler(this, 4));
    }

    public final void setViewState(int state) {
        this.viewState = state;
        // State 0 is only recorded, and no view call is made.
        if (state == 0) {
            return;
        }
        AppealCreateFragment appealCreateFragment = (AppealCreateFragment) getView();
        if (appealCreateFragment != null) {
            if (state == 1) {
                AppealCreateFragment.setContentVisibility(appealCreateFragment, 126);
                return;
            }
            if (state == 2) {
                AppealCreateFragment.setContentVisibility(appealCreateFragment, 117);
                return;
            }
            // States 2 and 3 send the same value; 5 and any unlisted state leave the view
            // untouched.
            if (state == 3) {
                AppealCreateFragment.setContentVisibility(appealCreateFragment, 117);
            } else if (state == 4) {
                AppealCreateFragment.setContentVisibility(appealCreateFragment, 77);
            } else {
                if (state != 6) {
                    return;
                }
                AppealCreateFragment.setContentVisibility(appealCreateFragment, 13);
            }
        }
    }
}
