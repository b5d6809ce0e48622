package compat

import android.view.Window
import androidx.core.view.ViewCompat

/**
 * WindowInsetsControllerCompat's per-API implementation (Impl20/26/30/35) under the names R8 gave
 * it; the callers import the API-specific names as aliases of this class. [keyboardController] is
 * the decor view's keyboard controller wrapper; applyWindowInsets() hands on to
 * ViewCompat.requestApplyInsets for the window's decor view.
 */
class WindowInsetsControllerBase(private val window: Window, private val keyboardController: Any) {
    fun applyWindowInsets() {
        ViewCompat.requestApplyInsets(window.decorView)
    }
}
