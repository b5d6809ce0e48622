/*
 * Subscriber callbacks used by fetchDetails: kind 0 handles the mapped details and any other kind
 * handles an error. Both update the presenter state and the fragment first, then forward to the
 * next callback given by the caller, so that callback always runs after the screen has been
 * updated.
 */
package app.request.feedback;

import app.selratra.ru.selratra.domain.models.exception.SelratraException;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import presentation.model.DetailsRequestPresentationModel;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseConsumer implements Function1 {

    public final int kind;
    public final RequestDetailsPresenter presenter;
    public final Function1 next;

    public ResponseConsumer(RequestDetailsPresenter requestDetailsPresenter, Function1 callback, int i) {
        this.kind = i;
        this.presenter = requestDetailsPresenter;
        this.next = callback;
    }

    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                DetailsRequestPresentationModel detailsRequestPresentationModel = (DetailsRequestPresentationModel) obj;
                this.presenter.setState(4);
                this.presenter.result = detailsRequestPresentationModel;
                DetailsRequestFragment fragment = (DetailsRequestFragment) this.presenter.getView();
                if (fragment != null) {
                    Intrinsics.checkNotNull(detailsRequestPresentationModel);
                    fragment.bindDetails(detailsRequestPresentationModel);
                }
                // result was just assigned, so next receives the model unless the stream emitted
                // null.
                DetailsRequestPresentationModel result = this.presenter.result;
                if (result != null) {
                    this.next.invoke(result);
                }
                return Unit2.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // State 2 is set before any error handling, even when the fragment handles the
                // code itself.
                this.presenter.setState(2);
                boolean handled = false;
                // HTTP and SelratraException errors go first to the fragment's error-code handler.
                // The generic error path runs when that returns false, when there is no view, or
                // for any other exception type.
                if (th instanceof HttpException) {
                    DetailsRequestFragment fragment2 = (DetailsRequestFragment) this.presenter.getView();
                    if (fragment2 != null) {
                        // Example: an HTTP 404 calls handleErrorCode(404); if it returns true,
                        // onBaseError is skipped.
                        handled = fragment2.handleErrorCode(((HttpException) th).code());
                    }
                } else if (th instanceof SelratraException) {
                    DetailsRequestFragment fragment3 = (DetailsRequestFragment) this.presenter.getView();
                    if (fragment3 != null) {
                        handled = fragment3.handleErrorCode(((SelratraException) th).getCode());
                    }
                }
                if (!handled) {
                    this.presenter.onBaseError(th);
                }
                // next receives the throwable whether or not the fragment handled it.
                this.next.invoke(th);
                return Unit2.INSTANCE;
        }
    }
}
