/*
 * Holds two animator update listeners. One feeds each Float frame into a ProgressSpec and
 * ProgressDrawable and redraws the drawable. The other sets a view's height from each Int frame
 * and asks the host layout to relayout.
 */
package progress

import android.animation.ValueAnimator
import android.view.ViewGroup
import expandable.AnimatedView
import expandable.LayoutHost

/**
 * Updates progress animation
 */
internal class AnimationUpdateListenerold(val spec: ProgressSpec, val drawable: ProgressDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationValue: ValueAnimator?) {
        // Needs a Float-valued animator. A null animator or another value type makes this cast
        // throw.
        val animatedValue = animationValue?.animatedValue as Float
        // The spec is updated before applyProgress so the drawable reads this frame's values, and
        // invalidateSelf then schedules the redraw.
        ProgressDrawable.updateSpec(animatedValue, spec)
        drawable.applyProgress(animatedValue, spec, false)
        drawable.invalidateSelf()
    }
}

/**
 * Applies the animated height to the view and relayouts its host
 */
internal class AnimationUpdateListener(val animatedView: AnimatedView, val layoutHost: LayoutHost) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationValue: ValueAnimator?) {
        val view = animatedView.view
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // Needs an Int-valued animator, such as one built with ofInt, and the value is used
        // directly as pixels.
        layoutParams.height = animationValue?.animatedValue as Int
        view.layoutParams = layoutParams
        // Relayouts the host as well, so views around the resized one move with it on every frame.
        layoutHost.layoutView.requestLayout()
    }
}
