package deleting;

import app.selratra.base.BasePresenter;

import appeals.AppealItem;

import collections.SwitchCallback;

import io.reactivex.Completable;

import profile.TaskRunner;

import r2.AppealsInteractor;
import r2.EnableFlagRunnable;

/**
 * Deletes an appeal from its details screen; on success the screen goes back, on failure the
 * error is shown.
 */
public final class DeletingPresenter extends BasePresenter {
    public final AppealsInteractor interactor;

    public DeletingPresenter(AppealsInteractor interactor) {
        this.interactor = interactor;
    }

    public final void deleteAppeal(AppealItem appeal) {
        AppealsInteractor appealsInteractor = this.interactor;
        Completable deleteCall = appealsInteractor.appealsRepository.deleteAppeal(appeal.id);
        // A successful delete marks the appeals list as outdated (EnableFlagRunnable 1), then
        // TaskRunner 13 leaves the details screen; errors go to SwitchCallback 19.
        EnableFlagRunnable markOutdated = new EnableFlagRunnable(appealsInteractor, 1);
        safeSubscribe(appealsInteractor.mapError(appealsInteractor.wrapSingle(new qg.d_2(deleteCall, 0, markOutdated))),
                new TaskRunner(13, this), new SwitchCallback(19, this));
    }
}
