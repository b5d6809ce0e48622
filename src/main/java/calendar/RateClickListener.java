/*
 * Handles a click on one of two RateDialogFragment buttons, picked by the action code given at
 * construction. Code 0 dismisses the dialog and runs its initial action. Any other code reads
 * rateView's state and builds a Review from it. It then either dismisses the dialog and passes the
 * review to the initial callback, or keeps it open and shows the args' error text. A confirm click
 * made before rateView is assigned throws.
 */
package calendar;

import android.view.View;

import app.ui.list2.RatingState;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.RateView;

public final class RateClickListener implements View.OnClickListener {
    public final int action;
    public final RateDialogFragment screen;

    public RateClickListener(RateDialogFragment screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 means cancel; every other action value takes the confirm path.
        switch (this.action) {
            case 0:
                RateDialogFragment screen = this.screen;
                screen.dismiss();
                screen.getInitialAction().invoke();
                return;
            default:
                RateDialogFragment screen2 = this.screen;
                RateView rateView = screen2.rateView;
                if (rateView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateView");
                    throw null;
                }
                RatingState state = rateView.getState();
                float f = state.rating;
                // The review is built from the rating and text at click time, before validation
                // decides whether it is used.
                Review review = new Review(f, state.text, null, 4);
                String str = screen2.getArgs().error;
                // A null error becomes empty, and an empty error lets any rating through.
                String str2 = str == null ? "" : str;
                // Example: a rating of 0.0 with error "Rate first" shows that text and keeps the
                // dialog open; a rating of 3.5, or 0.0 with no error, closes it and sends the
                // review.
                if (f > 0.0f || str2.length() == 0) {
                    screen2.dismiss();
                    screen2.getInitialCallback().invoke(review);
                    return;
                } else {
                    RateView rateView2 = screen2.rateView;
                    if (rateView2 != null) {
                        rateView2.getErrorView().setText(str2);
                        // The text is set before the error view is made visible, so it never shows
                        // stale text.
                        RateView.Companion.setErrorShown(rateView2, true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rateView");
                        throw null;
                    }
                }
        }
    }
}
