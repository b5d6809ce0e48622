package pincode

import android.app.Activity
import android.app.Dialog

/**
 * The window of the PIN protection screen (fragment): Back leaves the app instead of closing the
 * window, so the PIN check can't be skipped.
 */
class ProtectionDialog(
    fragment: PinCodeProtectionFragment,
    private val activity: Activity,
    theme: Int,
) : Dialog(activity, theme) {

    /** Closes every activity of the app's task; the PIN screen goes with its host. */
    @Deprecated("Dialog.onBackPressed is deprecated in the framework")
    override fun onBackPressed() {
        activity.finishAffinity()
    }
}
