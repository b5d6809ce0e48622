package support;

import app.request.feedback.RequestDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Success callback of a request action run through a details presenter (kind 7: the request was
 * refused): the screen leaves its sending state and the request's details load again, so the new
 * status shows.
 */
public final class PresenterAction implements Function0<Unit> {
    public final int kind;
    public final RequestDetailsPresenter presenter;

    public PresenterAction(int kind, RequestDetailsPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        this.presenter.setState(4);
        if (this.presenter.result != null) {
            RequestDetailsPresenter.loadDetails(this.presenter, this.presenter.result.requestId);
        }
        return Unit.INSTANCE;
    }
}
