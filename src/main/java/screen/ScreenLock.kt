package screen

import android.view.WindowManager
import androidx.fragment.app.Fragment

/** Locks (true) or unlocks (false) the fragment's screen against touches, through its activity window's FLAG_NOT_TOUCHABLE. */
fun Fragment.setScreenLocked(isLocked: Boolean) {
    val window = activity?.window ?: return
    if (isLocked)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    else
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
