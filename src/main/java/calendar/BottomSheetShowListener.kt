/*
 * Styles and sizes a bottom-sheet dialog when it is shown, using the arguments of the fragment it
 * belongs to. The theme picks a rounded background. Search input forces the sheet open when the
 * parent fragment also uses a bottom sheet. The summed content height then decides between a peek
 * at the full content height and a peek at 60% of the screen.
 */
package calendar

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import app.selratra.ru.selratra.R
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import themes.DarkTheme

class BottomSheetShowListener(
    val dialog: Dialog,
    val fragment: SelectingItemFragment,
    val parentFragment: SelectingItemFragment,
) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val contentLayout = dialog.findViewById<View>(R.id.design_bottom_sheet)

        val theme = fragment.args.theme
        val bottomResId = when (theme) {
            is DarkTheme -> R.drawable.background_dialog_rounded_dark
            else -> R.drawable.background_dialog_rounded
        }

        contentLayout?.setBackgroundResource(bottomResId)
        val bottomSheetDialog = di as BottomSheetDialog

        val searchInput = fragment.args.useSearchInput
        // This local hides the dialog property, so the check below looks at the parent fragment's
        // dialog, not the one passed to the constructor.
        val dialog = parentFragment.dialog
        if (searchInput && dialog is BottomSheetDialog) {
            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.state = 3
        }

        // Any exception in the measuring below is swallowed, which leaves the background and any
        // state already set.
        try {
            val filteredHeights = fragment.computeContentHeight()
            val fullHeights = fragment.computeContentHeight()

            val heights = d5_2.C(
                when (fragment.args.displayType) {
                    DisplayType.VERTICAL_LIST -> filteredHeights
                    else -> fullHeights
                }
            ).sum()

            val screenHeight = parentFragment.resources.displayMetrics.heightPixels
            val lessThanScreenHeight = heights <= screenHeight
            val actionIsEmpty = fragment.args.action.isNullOrEmpty()

            // Example with a 2000 px screen and no action: content of 1500 px peeks at 1500 with
            // collapse skipped, while content of 2400 px peeks at 1200 and may collapse.
            if (lessThanScreenHeight || !actionIsEmpty || fragment.args.useHeightByContent) {
                bottomSheetDialog.behavior.peekHeight = heights
                bottomSheetDialog.behavior.skipCollapsed = true
                bottomSheetDialog.behavior.peekHeight = heights
            } else {
                // Content taller than the screen and no action: open at 60% of the screen height.
                bottomSheetDialog.behavior.skipCollapsed = false
                bottomSheetDialog.behavior.peekHeight = (screenHeight.toDouble() * 0.6).toInt()
            }

            bottomSheetDialog.behavior.isDraggable = true
        } catch (ignore: Exception) {
        }
    }
}
