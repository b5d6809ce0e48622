/*
 * Function1 callbacks held for DetailsRequestFragment, with kind choosing the action. Kind 0 sends
 * a Review's rating and text through the presenter, kind 1 wraps the review in an ActionCallback
 * run through runWithInternet, and any other kind takes a RatingState and runs a
 * FragmentValueSupplier of kind 3 through runWithInternet.
 */
package app.request.feedback;

import app.ui.list2.RatingState;

import calendar.Review;

import callbacks.ActionCallback;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements Function1 {

    public final int kind;
    public final DetailsRequestFragment presenter;

    public ResultConsumer(DetailsRequestFragment detailsRequestPresenter, int i) {
        this.kind = i;
        this.presenter = detailsRequestPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Review review = (Review) obj;
                Intrinsics.checkNotNullParameter(review, "it");
                RequestDetailsPresenter presenter = this.presenter.getPresenter();
                // The cast truncates the float rating, so 4.5 becomes 4; sendFeedback ignores the
                // call while no details are loaded.
                presenter.sendFeedback((int) review.rating, review.text);
                break;
            case 1:
                Review review2 = (Review) obj;
                Intrinsics.checkNotNullParameter(review2, "it");
                DetailsRequestFragment fragment = this.presenter;
                fragment.runWithInternet(new ActionCallback(fragment, 24, review2));
                break;
            default:
                // The RatingState is only checked for null and not used further.
                Intrinsics.checkNotNullParameter((RatingState) obj, "it");
                DetailsRequestFragment fragment2 = this.presenter;
                fragment2.runWithInternet((kotlin.jvm.functions.Function0) new FragmentValueSupplier(fragment2, 3));
                break;
        }
        return Unit2.INSTANCE;
    }
}
