/*
 * Hides a rate view's error once a positive rating is chosen while that error is showing.
 */
package app.ui.list2;

import android.view.View;
import android.widget.RatingBar;

import ru.selratra.sdk.uikit.view.RateView;

public final class RateViewRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final RateView rateView;

    public RateViewRatingListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        RateView rateView = this.rateView;
        // A rating of 0 keeps the error. The fromUser flag is not read, so changes made in code
        // clear the error too.
        if (rateView.getErrorView().getVisibility() == View.VISIBLE && f > 0.0f) {
            RateView.Companion.setErrorShown(rateView, false);
        }
    }
}
