package ed

import android.view.View
import app.ui.helpers.setVisibilityGoneAnimated

/** The fading show/hide helper under the name R8 gave its static form; hands on to View.setVisibilityGoneAnimated. */
object ViewAnimations {
    /** Bit 4 of defaults leaves the fade at its default duration, the only form callers use. */
    @JvmStatic
    fun setVisibilityAnimated(view: View, isVisible: Boolean, animated: Boolean, defaults: Int) {
        view.setVisibilityGoneAnimated(isVisible, animated)
    }
}
