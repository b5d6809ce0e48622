/*
 * One-argument callback whose type chooses both the handler and how the stored target and id are
 * used. Type 0 passes the loaded NewsItem and id to PushHandlingActivity.onNewsItemLoaded. Type 1
 * removes the attachment with that file id from a RequestFormPresenter's list and redraws it.
 * Every other type sends the string in obj as the refusal text for request id, through the
 * presenter of a DetailsRequestFragment.
 */
package app.selratra.ru.selratra.fcm;

import app.selratra.ru.selratra.domain.models.news.NewsItem;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;

import app.files.model.FilePresentationModel;

import com.google.android.gms.internal.measurement.d5_2;

import r2.RequestsInteractor;
import r2.VisibilityFlagRunnable;

import app.request.feedback.RequestDetailsPresenter;

import requestedit.RequestFormPresenter;
import requestedit.RequestCreateEditFragment;

import app.request.feedback.DetailsRequestFragment;

import support.PresenterAction;
import support.PresenterErrorHandler;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class PushActivityActionFunction implements qh.b_2 {
    public final int type;
    /**
     * Its class must match type: PushHandlingActivity for 0, RequestFormPresenter for 1,
     * DetailsRequestFragment otherwise; a mismatch throws ClassCastException in D.
     */
    public final Object target;
    public final long id;

    public PushActivityActionFunction(int type, long id, Object target) {
        this.type = type;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object D(Object obj) {
        switch (this.type) {
            case 0:
                return PushHandlingActivity.onNewsItemLoaded((PushHandlingActivity) this.target, this.id, (NewsItem) obj);
            case 1:
                {
                    // Removes the attachment with the given id and refreshes the form's file list.
                    RequestFormPresenter presenter = (RequestFormPresenter) this.target;
                    ArrayList files = presenter.files;
                    Iterator iterator = files.iterator();
                    // Linear search for the first attachment whose fileId equals id; with ids 5,
                    // 9, 9 and id 9 it stops at index 1, so only that one is removed.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // No match leaves index at -1, which skips both the removal and the
                            // redraw.
                            index = -1;
                            break;
                        }
                        if (((FilePresentationModel) iterator.next()).fileId == this.id) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0 && index <= d5_2.s(files)) {
                        files.remove(index);
                        RequestForm form = presenter.form;
                        // Without a loaded form the file is still removed from the list, but the
                        // view is not refreshed.
                        if (form != null) {
                            RequestCreateEditFragment view = (RequestCreateEditFragment) presenter.getView();
                            if (view != null) {
                                // MIME types come as one comma-separated string;
                                // "image/png,application/pdf" becomes two entries, and spaces
                                // after commas are not trimmed.
                                view.showFiles(files, form.getFile().getFileParams().getNames(),
                                        java.util.Arrays.asList(form.getFile().getFileParams().getMimeTypes().split(",")));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    DetailsRequestFragment fragment = (DetailsRequestFragment) this.target;
                    String value = (String) obj;
                    RequestDetailsPresenter presenter = fragment.getPresenter();
                    RequestsInteractor interactor = presenter.useCase;
                    io.reactivex.Completable completable = interactor.requestsRepository.refuseRequest(this.id, value);
                    VisibilityFlagRunnable action = new VisibilityFlagRunnable(interactor, 0);
                    presenter.safeSubscribe(
                            interactor.mapError(interactor.wrapSingle(new qg.d_2(completable, 0, action))),
                            new PresenterAction(7, presenter), new PresenterErrorHandler(9, presenter));
                    return Unit.INSTANCE;
                }
        }
    }
}
