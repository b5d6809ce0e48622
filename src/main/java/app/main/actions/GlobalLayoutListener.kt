package app.main.actions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity

/**
 * Layout listener on MainActivity's root: while the soft keyboard covers the lower part of the
 * window, the bottom navigation and its divider are hidden.
 */
class GlobalLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = activity.binding
        val root = binding.mainRoot
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val windowHeight = root.rootView.height
        // More than a quarter of the window hidden below the visible frame is taken as the keyboard.
        val keyboardShown = windowHeight - visibleFrame.bottom > windowHeight / 4
        val visibility = if (keyboardShown) View.GONE else View.VISIBLE
        if (binding.mainBottomNavigationView.visibility != visibility) {
            binding.mainBottomNavigationView.visibility = visibility
            binding.dividerNavigationView.visibility = visibility
        }
    }
}
