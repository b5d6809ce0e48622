/*
 * Drives per-view animations from attach and detach events, with the behavior picked by kind. Kind
 * 0 starts and stops the animator registered for the view in AppealFormFragment.animators. Kind 1
 * cancels text animations on detach for views listed in AppealFormFragment.textAnimations. Any
 * other kind requests insets on the first attach and then unregisters itself.
 */
package app.view

import android.view.View
import android.widget.TextView
import text.TextAnimator

class ViewAttachListener(val kind: Int) : View.OnAttachStateChangeListener {

  private fun onAttached(view: View) {}

  private fun onDetached(view: View) {}

  override fun onViewAttachedToWindow(view: View) {
    when (kind) {
      0 -> {
        val animators = AppealFormFragment.animators
        if (animators.containsKey(view)) {
          val entry = animators[view] as AnimationEntry?
          if (entry != null) {
            entry.animator.start()
          }
        }
      }
      1 -> {}
      else -> {
        // Removing the listener first makes the insets request happen only once per registration.
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
      }
    }
  }

  override fun onViewDetachedFromWindow(view: View) {
    when (kind) {
      0 -> {
        val animators = AppealFormFragment.animators
        if (animators.containsKey(view)) {
          val entry = animators[view] as AnimationEntry?
          if (entry != null) {
            entry.animator.stop()
          }
        }
      }
      1 -> {
        val textAnimations = AppealFormFragment.textAnimations
        if (textAnimations.containsKey(view)) {
          TextAnimator.cancelAnimations(view as TextView)
        }
      }
      else -> {}
    }
  }
}
