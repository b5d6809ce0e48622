/*
 * Shows a bottom sheet where the user rates and writes a review, with optional cancel and ok
 * buttons. Its settings come from a RatingDialogArgs stored in the arguments bundle and read once,
 * lazily. onViewCreated finds the views, fills them from those settings, wires both buttons to
 * RateClickListener and colors everything from the chosen theme. The sheet is forced open with
 * collapsing skipped both when the dialog is created and again when it is shown.
 */
package calendar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.selratra.ru.selratra.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.list2.InputValue
import app.ui.list2.RatingValue
import app.ui.list2.ReviewValue
import ru.selratra.sdk.uikit.view.RateView
import themes.DarkTheme

class RateDialogFragment(val initialAction: () -> Unit, val initialCallback: (Any?) -> Unit) :
    BottomSheetDialogFragment()

{
    /**
     * Read on first use of args and kept afterwards; by then the arguments must hold a
     * RatingDialogArgs under this key, or the cast throws.
     */
    val argsLazy = lazy { arguments?.getSerializable("arg_value") as RatingDialogArgs }

    val args: RatingDialogArgs
        get() {
            return argsLazy.value
        }

    lateinit var rateView: RateView

    lateinit var titleTV: TextView

    lateinit var cancelTV: TextView

    lateinit var okTV: TextView

    lateinit var badgeIV: ImageView

    /**
     * No-argument constructor with do-nothing callbacks, which the framework uses when it
     * recreates the fragment.
     */
    constructor() : this({}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme_Input
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rate_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        badgeIV = requireView().findViewById(R.id.badgeIV)

        // A null title becomes empty, and an empty title hides the title view.
        val title = requireNotNull(args.title ?: "")

        titleTV = requireView().findViewById(R.id.titleTV)
        titleTV.text = title
        titleTV.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE

        rateView = requireView().findViewById(R.id.rateView)
        // The review item carries the stored title, rating, hint, text and message, and is bound
        // with an empty handler.
        val ratingItem = ReviewValue(
            args.value.title ?: "",
            RatingValue(args.value.rating, false),
            null,
            InputValue(
                args.hint ?: "",
                args.value.text ?: "",
                args.message,
                true,
                4
            ),
            null
        )

        rateView.bind(ratingItem) { }

        cancelTV = requireView().findViewById(R.id.cancelTV)
        cancelTV.text = args.cancel
        cancelTV.visibility = if ((args.cancel ?: "").isNotEmpty()) View.VISIBLE else View.GONE
        // Index 0 marks cancel and index 1 marks ok for the shared click listener.
        cancelTV.setOnClickListener(RateClickListener(this, 0))

        okTV = requireView().findViewById(R.id.okTV)
        val ok = args.ok ?: ""
        okTV.text = ok
        okTV.visibility = if (ok.isNotEmpty()) View.VISIBLE else View.GONE
        okTV.setOnClickListener(RateClickListener(this, 1))

        val theme = args.theme

        // Despite the name, this is the title text color, which is applied to titleTV further
        // down.
        val background = theme.titleTextColor(requireContext())
        val cancelColor = theme.cancelTextColor(requireContext())
        val okColor = theme.okTextColor(requireContext())
        val badgeColor = args.theme.badgeColor(requireContext())

        badgeIV.setColorFilter(badgeColor)
        // Replaces any earlier show listener; dialog is null when the fragment is not shown as a
        // dialog, and then no background or expansion is applied on show.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.setBackgroundResource(
                when (theme) {
                    is DarkTheme -> R.drawable.background_dialog_rounded_dark
                    else -> R.drawable.background_dialog_rounded
                }
            )

            bottomSheetDialog.behavior.skipCollapsed = true
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        titleTV.setTextColor(background)
        cancelTV.setTextColor(cancelColor)
        okTV.setTextColor(okColor)

        rateView.applyTheme(theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet starts expanded with collapse skipped, so it opens fully rather than at a peek
        // height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}
