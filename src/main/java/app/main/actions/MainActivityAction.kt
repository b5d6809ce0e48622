/*
 * Turns a numeric action code into a no-argument function that runs against MainActivity. Codes 0
 * and 1 go to the push presenter, and code 2 passes a callback that shows the default tab. Any
 * other code toggles the torch through the shared multiCallback object.
 */
package app.main.actions

import android.content.Context
import android.hardware.camera2.CameraManager
import android.widget.Toast
import androidx.datastore.preferences.protobuf.g1_2
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import utils.AppLifecycleHolder

class MainActivityAction(val activity: MainActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {

            0 -> activity.pushPresenter.handlePushNotAvailable(activity, activity.appThemeCurrent)
            1 -> activity.pushPresenter.handlePushNotAvailable(activity, activity.appThemeCurrent)
            2 -> g1_2.m(activity, activity.supportFragmentManager) { activity.showFragment(MainActivity.DEFAULT_TAB_INDEX) }
            else -> {
                try {
                    AppLifecycleHolder.multiCallback?.run {
                        // guard is set only after setTorchMode succeeds, so a failed attempt
                        // leaves it false and the next call tries to switch the torch on again.
                        if (guard) {
                            turnOffTorch()
                        } else {
                            val cameraManager = (target as MainActivity).getSystemService(Context.CAMERA_SERVICE) as CameraManager
                            try {
                                // Uses the first camera id. An empty list throws here and, like a
                                // refused torch request, ends up as the toast below.
                                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                                guard = true
                            } catch (e: Exception) {
                                throw IllegalStateException(e.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }


}
