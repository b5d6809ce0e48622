package app.ui.rating

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import calendar.RateDialogFragment
import calendar.RatingDialogArgs
import calendar.Review

/**
 * Shows the rating bottom sheet with [args]; [onResult] gets the review when the user confirms.
 */
fun openRatingDialog(fragmentManager: FragmentManager, args: RatingDialogArgs, onResult: (Review) -> Unit): RateDialogFragment =
    RateDialogFragment({}, { onResult(it as Review) }).apply {
        arguments = bundleOf("arg_value" to args)
        show(fragmentManager, "RateDialogFragment")
    }
