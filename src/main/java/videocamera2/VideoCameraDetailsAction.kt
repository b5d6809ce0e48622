/*
 * Wraps one operation on a VideoCameraDetailsFragment as a no-argument function. The actionId
 * chosen at construction decides which branch invoke runs, and invoke returns that branch's
 * result.
 */
package videocamera2

import app.selratra.ru.selratra.R
import calendar.KeyValueDialogFragment
import calendar.ListDialogArgs
import androidx.core.os.bundleOf

class VideoCameraDetailsAction(
	val fragment: VideoCameraDetailsFragment,
	val actionId: Int
): () -> Any? {
	override fun invoke(): Any? {
		return when (actionId) {
			0 -> {
				// Fails if the argument is missing, because the cast does not accept null.
				fragment.arguments?.getSerializable("ARG_VALUE") as CameraSelection
			}
			1 -> {
				val presenter = fragment.presenter
				// Reloads the camera currently shown, found by its id from the details state.
				presenter.loadCamera(5, fragment.getDetailsState().camera.id, true)
			}
			2 -> {
				fragment.requireActivity().onBackPressed()
			}
			3 -> {
				fragment.apply {
					val title = getString(R.string.title_video_camera_params)
					val fragmentManager = parentFragmentManager
					val args = ListDialogArgs(title,
						cameraProperties,
						theme
					)
					KeyValueDialogFragment().apply {
						arguments = bundleOf(Pair("arg_value", args))
						show(fragmentManager, "KeyValueColumnFragment")
					}
				}
				// Makes the result Unit rather than the fragment that apply returns.
				Unit
			}
			else -> {
				// Every id outside 0 to 3 toggles the orientation.
				fragment.toggleOrientation()
			}
		}
	}

}
