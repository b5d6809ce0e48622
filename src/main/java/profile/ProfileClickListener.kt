/*
 * Routes taps on the profile screen's action views by the action code given at construction. Codes
 * 0 and 1 pass a password-change or an account-deletion screen to BaseMainFragment.setRightButton.
 * Any other code removes the device through the fragment's pushPresenter.
 */
package profile

import app.account.delete.SavedState as DeleteAccountArgs
import app.account.delete.SavedStateHolder as DeleteAccountFragment
import android.view.View
import app.selratra.base.BaseMainFragment
import app.screens.ParcelableFlag as ChangePasswordArgs
import app.screens.WrappedArgs as ChangePasswordFragment
import app.selratra.parcel.SwitchTask

class ProfileClickListener(
	val fragment: ProfileFragment,
	val action: Int
) : View.OnClickListener {
	// 0: change password, 1: delete account, else: log out
	override fun onClick(v: View?) {
		when (action) {
			0 -> {
				BaseMainFragment.setRightButton(
					fragment,
					ChangePasswordFragment(ChangePasswordArgs(0))
				)
			}
			1 -> {
				BaseMainFragment.setRightButton(
					fragment,
					DeleteAccountFragment(DeleteAccountArgs(0))
				)
			}
			else -> {
				// The token is read before the removal call, so it can be handed to the completion
				// callback, a SwitchTask with code 19.
				val fcmToken = fragment.pushPresenter.getFcmToken()
				fragment.pushPresenter.deviceRemovingSilent(
					silentOnComplete = SwitchTask(
						fragment,
						19,
						fcmToken
					) as () -> Unit
				)
			}
		}
	}
}
