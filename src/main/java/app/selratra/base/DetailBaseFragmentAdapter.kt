package app.selratra.base

import android.os.Parcelable

/**
 * Base of a details screen: the item it shows comes in its arguments under "APPEAL", and its
 * pending action (run again after a connection error) is the screen's reload.
 */
abstract class DetailBaseFragmentAdapter : BaseMainFragment() {

    /** The item the screen shows, or null when the argument is missing. */
    val detailsArgument: Parcelable?
        get() = arguments?.getParcelable("APPEAL")

    /** The reload the screen runs again once the connection is back. */
    abstract val pendingActions: () -> Unit

    /** True once the view exists, so view-bound state may be touched. */
    val isViewReady: Boolean
        get() = view != null

    override fun getDefaultAction(): () -> Unit = pendingActions
}
