/*
 * Finishes a hide animation driven by a ViewPropertyAnimator by changing the target view's
 * visibility once the animation ends.
 */
package app.ui.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Detaches itself from the animator when the animation ends and hides the view:
 * types 0, 2 and 3 make it invisible, the others remove it from layout.
 */
public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Only chooses between INVISIBLE (0, 2, 3) and GONE (1 and any other value). The detach step
     * is the same for every type.
     */
    public final int type;
    public final ViewPropertyAnimator animator;
    public final View view;

    public HideViewAnimatorListener(ViewPropertyAnimator viewPropertyAnimator, View view2, int i) {
        this.type = i;
        this.animator = viewPropertyAnimator;
        this.view = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // ViewPropertyAnimator keeps its listener for later animations on the same view.
                // Clearing the listener first stops a later show animation from hiding the view
                // again when it ends.
                this.animator.setListener(null);
                // 4 is View.INVISIBLE, which keeps the view's space in the layout. The 8 used in
                // the other cases is View.GONE, which gives that space up.
                this.view.setVisibility(4);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                this.view.setVisibility(8);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                this.view.setVisibility(4);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                this.view.setVisibility(4);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.animator.setListener(null);
                this.view.setVisibility(8);
                return;
        }
    }
}
