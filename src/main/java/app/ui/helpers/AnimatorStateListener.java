/*
 * Bridges Animator lifecycle callbacks either to a Kotlin callback or to a theme-changing
 * activity, with the mode fixed by the constructor's type. On every event the target is cast
 * according to that mode, so its runtime class must match the type: a Function1 for 0 and a
 * BaseActivity2 for anything else, or a ClassCastException follows. In the activity mode every
 * event ends by calling BaseActivity2.getThemeAnimationListener. Only the end event first clears
 * and hides both fake theme image views.
 */
package app.ui.helpers;

import android.animation.Animator;

import app.theme.transition.BaseActivity2;
import app.theme.transition.FakeThemeImageView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 reports animator lifecycle events to a callback as state codes,
 * any other type finishes the theme transition of the given activity.
 */
public final class AnimatorStateListener implements Animator.AnimatorListener {
    /**
     * Selects the mode: 0 is the callback mode, and any other value is the activity mode.
     */
    public final int type;
    /**
     * Holds either the Function1 that receives state codes or the BaseActivity2 whose transition
     * is ending. Nothing checks it against the type.
     */
    public final Object target;

    public AnimatorStateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                // A cancel is reported as code 2. Across this class start sends 0, end sends 1,
                // cancel sends 2 and repeat sends 4, so this class never sends 3.
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((Function1) this.target).invoke(2);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Cancel, repeat and start skip the image cleanup done on end and only call the
                // activity hook.
                BaseActivity2.getThemeAnimationListener((BaseActivity2) this.target);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((Function1) this.target).invoke(1);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                // The nested checks clear the behind bitmap, then the front bitmap, then set the
                // front view and the behind view to View.GONE (8). A missing view throws the
                // uninitialized-property exception that names it, so both fields must be set
                // before the animator runs.
                final BaseActivity2 baseActivity2 = (BaseActivity2) this.target;
                FakeThemeImageView fakeThemeImageView = baseActivity2.behindFakeThemeImageView;
                if (fakeThemeImageView != null) {
                    fakeThemeImageView.setBitmap(null);
                    FakeThemeImageView fakeThemeImageView2 = baseActivity2.frontFakeThemeImageView;
                    if (fakeThemeImageView2 != null) {
                        fakeThemeImageView2.setBitmap(null);
                        FakeThemeImageView fakeThemeImageView3 = baseActivity2.frontFakeThemeImageView;
                        if (fakeThemeImageView3 != null) {
                            fakeThemeImageView3.setVisibility(8);
                            FakeThemeImageView fakeThemeImageView4 = baseActivity2.behindFakeThemeImageView;
                            if (fakeThemeImageView4 != null) {
                                fakeThemeImageView4.setVisibility(8);
                                // The activity hook is reached only after both views are cleared
                                // and hidden. Any missing view throws before this call.
                                BaseActivity2.getThemeAnimationListener(baseActivity2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("behindFakeThemeImageView");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("frontFakeThemeImageView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("frontFakeThemeImageView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("behindFakeThemeImageView");
                throw null;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((Function1) this.target).invoke(4);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                BaseActivity2.getThemeAnimationListener((BaseActivity2) this.target);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator0");
                ((Function1) this.target).invoke(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                BaseActivity2.getThemeAnimationListener((BaseActivity2) this.target);
                return;
        }
    }
}
