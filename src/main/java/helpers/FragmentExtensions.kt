package helpers

import androidx.fragment.app.Fragment

/** Whether the fragment is still added to a live activity and not being removed, so its views and activity may be used. */
fun Fragment.isFragmentAlive(): Boolean {
    val host = activity
    return isAdded && !isRemoving && !isDetached && host != null && !host.isFinishing
}
