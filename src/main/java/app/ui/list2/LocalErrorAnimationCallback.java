/*
 * Animation-end callback for a local error view. When the Integer argument is 1 or 2, it clears
 * the view's executing flag, cancels and clears any running animation, and logs the view's top.
 * Both kinds run the same steps and differ only in the logged text.
 */
package app.ui.list2;

import android.view.animation.Animation;

import ru.selratra.sdk.uikit.view.LocalErrorView;
import kotlin.Unit;

public final class LocalErrorAnimationCallback implements qh.b_2 {
    public final int kind;
    public final LocalErrorView view;

    public LocalErrorAnimationCallback(LocalErrorView localErrorView, int i) {
        this.kind = i;
        this.view = localErrorView;
    }

    @Override
    public final Object D(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        LocalErrorView view = this.view;
        // The argument is unboxed before the switch, so anything but a non-null Integer throws;
        // values other than 1 and 2 leave the view untouched.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0: {
                if (intValue == 1 || intValue == 2) {
                    view.setAnimationExecuting(false);
                    Animation animation = view.getAnimation();
                    // getAnimation returns null when no animation is attached, hence the check
                    // before cancelling.
                    if (animation != null) {
                        animation.cancel();
                    }
                    view.clearAnimation();
                    view.log("closeByAction() slideUpV2 end top=" + view.getTop());
                }
                return unit;
            }
            default: {
                if (intValue == 1 || intValue == 2) {
                    view.setAnimationExecuting(false);
                    Animation animation = view.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                    view.clearAnimation();
                    view.log("applyAnimationOpening(): slideDownV2 end top=" + view.getTop());
                }
                return unit;
            }
        }
    }
}
