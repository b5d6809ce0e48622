/*
 * Two-argument callbacks for the pass-person creation fragment, with the branch chosen by kind.
 * Kind 0 applies a picked date to the visit info view. Kind 1 submits a pass request built from a
 * date and a comment. Any other kind runs a visitor search from a query string and a load-more
 * flag through the presenter's page. All branches return Unit.
 */
package pass.callbacks;

import app.documents.ui.ResultCallback;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.fcm.PushActionTask;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;

import databinding.FragmentPassPersonCreatingBinding;

import r2.CatalogInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PassVisitFormAction implements Function2 {
    public final int kind;
    public final PassPersonCreatingFragment owner;

    public PassVisitFormAction(PassPersonCreatingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Date date = (Date) first;
                Date secondDate = (Date) second;
                // Only the first date reaches the view; a null first date leaves the view
                // unchanged.
                if (date != null) {
                    FragmentPassPersonCreatingBinding binding = this.owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PassPersonVisitInfoV2View) binding.passPersonVisitInfoV2View).setDate(date);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String date = (String) first;
                String comment = (String) second;
                Intrinsics.checkNotNullParameter(date, "date");
                Intrinsics.checkNotNullParameter(comment, "comment");
                PassPersonCreatingFragment passPersonCreatingFragment = this.owner;
                passPersonCreatingFragment.setActionButtonVisible(false);
                PassCreatePresenter presenter = passPersonCreatingFragment.getPresenter();
                // Default-argument mask: a set bit leaves the argument null
                String commentArg = (0xfc & 0x100) != 0 ? null : comment;
                presenter.setViewState(1);
                CatalogInteractor interactor = presenter.passUseCase;
                // Arguments by position: the date, false, six nulls, then the comment.
                PassApiModel.PassCreateRequestV2.Visitor visitor = new PassApiModel.PassCreateRequestV2.Visitor(date,
                        false, null, null, null, null, null, null, commentArg);
                PassApiModel.PassCreateRequestV2 request = new PassApiModel.PassCreateRequestV2(visitor, null);
                // This is the same submission chain the person branches use: view state 1 above,
                // createV2 wrapped by the interactor, and PassFormCallback kinds 0 and 1.
                presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.createV2(request))), new PassFormCallback(presenter, 0), new PassFormCallback(presenter, 1));
                return Unit.INSTANCE;
            }
            default: {
                String input = (String) first;
                boolean loadMore = (Boolean) second;
                Intrinsics.checkNotNullParameter(input, "input");
                PassPersonCreatingFragment passPersonCreatingFragment = this.owner;
                // A non-empty query shorter than two characters is ignored
                if (input.length() != 0) {
                    passPersonCreatingFragment.getPresenter();
                    if (input.length() < 2) {
                        return Unit.INSTANCE;
                    }
                }
                PassCreatePresenter presenter = passPersonCreatingFragment.getPresenter();
                ResultCallback callback = new ResultCallback(passPersonCreatingFragment, loadMore, 5);
                int none = PassCreatePresenter.NONE;
                Page page = presenter.page;
                // A new search restarts paging at page 1 with the presenter's pageSize; a
                // load-more call keeps the current page so the next request continues from it.
                if (!loadMore) {
                    page.reset(1, presenter.pageSize);
                }
                // The search runs through page.onAvailable, which receives a PushActionTask
                // carrying the presenter, the query and a ResultCallback that was given the
                // load-more flag.
                page.onAvailable(new PushActionTask(presenter, input, callback, 8));
                return Unit.INSTANCE;
            }
        }
    }
}
