/*
 * Click listener for the request details fragment, with kind choosing the action. Kind 0 builds
 * rating dialog arguments from string resources, a new Review and the fragment's theme, then opens
 * the rating dialog with a ResultConsumer of kind 0 that sends the chosen rating through the
 * presenter. Kind 1 and every other kind pass a FragmentValueSupplier, of kind 2 or 0, to the
 * fragment's runWithInternet.
 */
package app.request.feedback;

import android.view.View;

import app.selratra.ru.selratra.R;

import calendar.RatingDialogArgs;
import calendar.Review;

import app.ui.rating.RatingDialogsKt;

import themes.Theme;

public final class RequestActionClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Holds the fragment whose strings, theme, fragment manager and presenter every action uses.
     */
    public final DetailsRequestFragment presenter;

    public RequestActionClickListener(DetailsRequestFragment detailsRequestPresenter, int i) {
        this.kind = i;
        this.presenter = detailsRequestPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DetailsRequestFragment fragment = this.presenter;
                String header = fragment.getString(R.string.request_feedback_header);
                String hint = fragment.getString(R.string.feedback_rating_hint);
                String message = fragment.getString(R.string.feedback_rating_message);
                String rateTitle = fragment.getString(R.string.feedback_rating_rate_title);
                Review review = new Review(0.0f, null, rateTitle, 2);
                String emptyError = fragment.getString(R.string.rate_error_ratng_empty);
                // Both getString and requireContext need the fragment to be attached to a context,
                // otherwise they throw IllegalStateException.
                String sendText = fragment.requireContext().getString(R.string.action_send);
                String cancelText = fragment.requireContext().getString(R.string.cancel);
                Theme theme = fragment.getTheme();

                RatingDialogArgs args = new RatingDialogArgs(header, hint, message, review, emptyError, sendText, cancelText, theme);
                // The consumer receives the Review the dialog produces and forwards its rating,
                // truncated to int, and text to sendFeedback.
                ResultConsumer resultConsumer = new ResultConsumer(fragment, 0);
                RatingDialogsKt.openRatingDialog(fragment.getParentFragmentManager(), args, resultConsumer);
                return;
            case 1:
                DetailsRequestFragment fragment2 = this.presenter;
                fragment2.runWithInternet((kotlin.jvm.functions.Function0) new FragmentValueSupplier(fragment2, 2));
                return;
            default:
                DetailsRequestFragment fragment3 = this.presenter;
                fragment3.runWithInternet((kotlin.jvm.functions.Function0) new FragmentValueSupplier(fragment3, 0));
        }
    }
}
