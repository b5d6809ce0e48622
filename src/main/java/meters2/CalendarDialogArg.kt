package meters2

import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.ui.helpers.setPaddingsDp

/**
 * Listener holder of the meters screen under the name R8 gave it: the fragment it belongs to and
 * the kind it was made for (0 click, 1 refresh).
 */
class CalendarDialogArg(val fragment: MetersFragment, val kind: Int) {

    /**
     * The hosting tabs screen reports how much of its app bar is still expanded: half of it becomes
     * the bottom padding of the empty text and the progress bar, so they stay centred in the part
     * of the screen that shows. Applied once the view is laid out, and only while it is added.
     */
    fun invoke(offset: Int) {
        val view = fragment.view ?: return
        view.post {
            if (fragment.isAdded) {
                val padding = (offset * 0.5f).toInt()
                fragment.titleView?.setPaddingsDp(null, null, null, padding)
                fragment.progressBar?.setPaddingsDp(null, null, null, padding)
            }
        }
    }

    /** The hosting tabs screen showed or hid its toolbar: the torch button follows it. */
    fun onToolbarVisibilityChanged(isVisible: Boolean) {
        (fragment.activity as? MainActivity)?.setTorchVisible(isVisible)
    }
}
