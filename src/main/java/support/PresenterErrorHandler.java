package support;

import app.request.feedback.RequestDetailsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of a request action run through a details presenter (kind 9: refusing the
 * request failed): the screen leaves its sending state and the presenter shows the error.
 */
public final class PresenterErrorHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final RequestDetailsPresenter presenter;

    public PresenterErrorHandler(int kind, RequestDetailsPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Throwable error) {
        this.presenter.setState(4);
        this.presenter.onBaseError(error);
        return Unit.INSTANCE;
    }
}
