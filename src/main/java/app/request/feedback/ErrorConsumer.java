/*
 * One Function1 class whose kind, fixed at construction, picks one of four handlers acting on a
 * RequestDetailsPresenter. Kind 0 sets state 4 and reports the error through onBaseError; kind 1
 * stores a DetailsRequestPresentationModel as the presenter's result and binds it to the attached
 * fragment; kind 2 moves to a fallback state before reporting; any other kind, which sendFeedback
 * uses with 3, shows a server message carried in a JSONException or otherwise reports the error.
 * Every branch returns Unit2.INSTANCE.
 */
package app.request.feedback;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import presentation.model.DetailsRequestPresentationModel;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import text.NumbersKt;

public final class ErrorConsumer implements Function1 {

    /**
     * Values other than 0, 1 and 2 all fall to the default branch.
     */
    public final int kind;
    public final RequestDetailsPresenter presenter;

    public ErrorConsumer(RequestDetailsPresenter requestDetailsPresenter, int i) {
        this.kind = i;
        this.presenter = requestDetailsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                RequestDetailsPresenter requestDetailsPresenter = this.presenter;
                // setState also pushes the new visibility flags to the fragment, if one is
                // attached.
                requestDetailsPresenter.setState(4);
                requestDetailsPresenter.onBaseError(th);
                return Unit2.INSTANCE;
            case 1:
                DetailsRequestPresentationModel detailsRequestPresentationModel = (DetailsRequestPresentationModel) obj;
                RequestDetailsPresenter requestDetailsPresenter2 = this.presenter;
                requestDetailsPresenter2.setState(4);
                requestDetailsPresenter2.result = detailsRequestPresentationModel;
                DetailsRequestFragment fragment2 = (DetailsRequestFragment) requestDetailsPresenter2.getView();
                // With no fragment attached the model is still stored, so sendFeedback can later
                // read its request id.
                if (fragment2 != null) {
                    Intrinsics.checkNotNull(detailsRequestPresentationModel);
                    fragment2.bindDetails(detailsRequestPresentationModel);
                }
                return Unit2.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                RequestDetailsPresenter requestDetailsPresenter3 = this.presenter;
                int currentState = requestDetailsPresenter3.state;
                // State 3 falls back to 2, state 5 to 4 and any other state to 0; state 0 is
                // stored without updating the view.
                int newState = currentState != 3 ? currentState != 5 ? 0 : 4 : 2;
                requestDetailsPresenter3.setState(newState);
                requestDetailsPresenter3.onBaseError(th2);
                return Unit2.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "it");
                RequestDetailsPresenter requestDetailsPresenter4 = this.presenter;
                requestDetailsPresenter4.setState(4);
                if (th3 instanceof JSONException) {
                    try {
                        // The message holds a JSON object; its first entry is shown without quotes and brackets.
                        String message = th3.getMessage();
                        // A null message fails this check with a NullPointerException, which the
                        // catch below does not handle.
                        Intrinsics.checkNotNull(message);
                        JSONObject jSONObject = new JSONObject(message);
                        // Only the first key is used; an object with no keys makes next() throw
                        // NoSuchElementException, which is not caught here.
                        String key = jSONObject.keys().next();
                        DetailsRequestFragment fragment = (DetailsRequestFragment) requestDetailsPresenter4.getView();
                        if (fragment != null) {
                            Intrinsics.checkNotNull(key);

                            DialogHelper.showMessage(
                                    fragment,
                                    NumbersKt.replace(NumbersKt.replace(NumbersKt.replace(jSONObject.getString(key), "\"", ""), "[", ""), "]", ""),
                                    null,
                                    null,
                                    null,
                                    253);
                        }
                    } catch (JSONException e) {
                        // A message that does not parse as JSON is handled as a general error.
                        requestDetailsPresenter4.onBaseError(th3);
                    }
                } else {
                    requestDetailsPresenter4.onBaseError(th3);
                }
                return Unit2.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
