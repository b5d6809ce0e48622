/*
 * A show listener that sizes a bottom sheet once its dialog appears, picking the layout by which.
 * With a non-zero value, the target must be an ImageDetailsBottomSheetFragment, and the sheet is
 * stretched to the full display height and expanded. With 0, the target must be the accounts
 * fragment, and it gets a fixed peek height. A target of the other type makes the cast throw
 * ClassCastException.
 */
package app.accounts

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import app.selratra.ru.selratra.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import presentation.webview.args.ImageDetailsBottomSheetFragment

class DialogShowListener(
    b : BottomSheetDialogFragment,
    which : Int
) : DialogInterface.OnShowListener {

    val which : Int
    val target : BottomSheetDialogFragment

    init {
        this.which = which
        target = b
    }

    override fun onShow(di : DialogInterface) {
        if(which != 0) {
            run {
                val fragment = target as
                        ImageDetailsBottomSheetFragment
                val dialog=di as BottomSheetDialog
                // Disabling the collapsed state lets a swipe down from expanded hide the sheet
                // directly.
                dialog.behavior.skipCollapsed=true
                val bottomSheet=dialog.
                    findViewById<FrameLayout>(R.id.
                    design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.
                        from(it)
                    val layoutParams = it.layoutParams
                    val metrics = DisplayMetrics()
                    fragment.requireActivity().windowManager.
                        defaultDisplay.getMetrics(metrics)
                    // The height is in pixels, so a display reporting 1920 pixels gives the sheet
                    // a height of 1920.
                    val windowHeight = metrics.heightPixels
                    layoutParams?.let { params ->
                        params.height = windowHeight
                    }
                    // Reassigning the params makes the view pick up the new height.
                    it.layoutParams = layoutParams
                    behavior.setState(BottomSheetBehavior.
                        STATE_EXPANDED)
                }
                return
            }
        }
        val fragment = target as AccountsBottomSheetDialogFragment
        val dialog=di as BottomSheetDialog
        val behavior= dialog.behavior
        behavior.skipCollapsed=true
        // getDimension returns a float in pixels, and toInt truncates it, so 240.6 becomes a peek
        // height of 240.
        behavior.setPeekHeight(fragment.resources.getDimension(R.
            dimen.heightContainerAccountsCard).toInt())
    }
}
