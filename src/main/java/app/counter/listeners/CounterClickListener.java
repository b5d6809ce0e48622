/*
 * One View.OnClickListener class serving several controls of PinCodeDialogFragment, chosen by
 * $r8$classId. Ids 0 and 1 call onPinCleared on the fragment, while id 2 and any other id forward
 * to the presenter's onActionClicked. The clicked view is never read.
 */
package app.counter.listeners;

import android.view.View;

public final /* synthetic */ class CounterClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PinCodeDialogFragment f$0;

    public /* synthetic */ CounterClickListener(PinCodeDialogFragment pinCodeDialogFragment, int i3) {
        this.$r8$classId = i3;
        this.f$0 = pinCodeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.onPinCleared();
                return;
            case 1:
                this.f$0.onPinCleared();
                return;
            case 2:
                this.f$0.getPresenter().onActionClicked();
                return;
            default:
                this.f$0.getPresenter().onActionClicked();
                return;
        }
    }
}
