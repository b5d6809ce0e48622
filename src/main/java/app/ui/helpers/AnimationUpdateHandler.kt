/*
 * Runs one of three animator update behaviours, chosen by kind, with first and second cast to the
 * types that branch needs; a mismatched object throws ClassCastException. Kind 0 copies an Int
 * animated value into a view's height, kind 1 redraws a drawable when its controller allows, and
 * any other kind drives the lift interpolation of a material shape and of the app bar's status bar
 * foreground.
 */
package app.ui.helpers

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import android.graphics.drawable.Drawable as AnimatedDrawable
import drawables.DrawableController
import com.google.android.material.shape.MaterialShapeDrawable as MaterialShapeHolder
import util.HashCombiner

class AnimationUpdateHandler(
    val first: Any, val kind: Int, val second: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                first as ValueAnimator
                second as View
                // The height comes from the animator held in first, not from the valueAnimator
                // passed to this callback.
                val height = first.animatedValue as Int
                val layoutParams = second.layoutParams
                layoutParams.height = height
                // Reassigning layoutParams makes the view request a new layout; changing height on
                // the existing object alone does not.
                second.layoutParams = layoutParams
            }
            1 -> {
                val animatedDrawable = first as AnimatedDrawable
                val drawableController = second as DrawableController
                // Redraws only when checkState(true) passes, mode is non-zero and the drawable is
                // visible.
                if (drawableController.checkState(true)
                    && drawableController.mode != 0
                    && animatedDrawable.isVisible()
                ) {
                    animatedDrawable.invalidateSelf()
                }
            }
            else -> {
                first as AppBarLayout
                second as MaterialShapeHolder
                val now = valueAnimator.animatedValue as Float
                second.setInterpolation(now)
                val drawable = first.statusBarForeground
                // The status bar foreground follows the same fraction only when it is itself a
                // MaterialShapeDrawable; any other drawable is left unchanged.
                if (drawable is MaterialShapeHolder) {
                    drawable.setInterpolation(now)
                }
                // Throws on the first element of either collection, so both must be empty for the
                // update to complete. AppBarLayout of material 1.4.0 keeps no lift-on-scroll
                // listener lists, so both collections are empty here.
                val iterator = emptyList<Any>().iterator()
                if (iterator.hasNext()) {
                    throw HashCombiner.failOnNext(iterator)
                }
                val iterator1 = emptyList<Any>().iterator()
                if (iterator1.hasNext()) {
                    throw HashCombiner.failOnNext(iterator1)
                }
            }
        }

    }
}
