/*
 * Wraps one of three VideoCameraListFragment actions as a no-argument function, picked by kind.
 */
package videocamera

import java.io.Serializable

class ActionSupplier(val fragment: VideoCameraListFragment, val kind: Int) : () -> Any {

    /**
     * Kind 0 returns the "ARG_VALUE" argument and throws if it is absent; kind 1 reloads cameras;
     * any other kind presses back.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val arguments = fragment.arguments
            val serializable: Serializable? = arguments?.getSerializable("ARG_VALUE")
            serializable as AppealFormFragment
        }
        1 -> {
            fragment.presenter.loadCameras(5)
            Unit
        }
        else -> {
            fragment.requireActivity().onBackPressed()
            Unit
        }
    }
}
