/*
 * Click listener for a like-or-dislike control. It passes Boolean.TRUE to the callback when kind
 * is 0 and Boolean.FALSE for any other kind.
 */
package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.RateByLikesView;

public final class RateByLikesClickListener implements View.OnClickListener {
    public final MultiplexedCallback callback;
    public final int kind;

    public RateByLikesClickListener(MultiplexedCallback multiplexedCallback, int kind) {
        this.kind = kind;
        this.callback = multiplexedCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultState = 0;
                this.callback.invoke(Boolean.TRUE);
                return;
            }
            default: {
                int defaultState = 0;
                this.callback.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
