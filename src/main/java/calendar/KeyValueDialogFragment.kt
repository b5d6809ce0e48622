package calendar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.accounts.BottomSheetBackgroundListener
import app.dispatch.DispatchLambda
import app.selratra.ru.selratra.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing key–value rows under a title, in the colours of the given theme. Its
 * ListDialogArgs come from "arg_value" (read once, through DispatchLambda kind 16).
 */
class KeyValueDialogFragment : BottomSheetDialogFragment() {
    private val argLazy = lazy(DispatchLambda(16, this))

    fun getViewModel(): ListDialogArgs = argLazy.value as ListDialogArgs

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Kind 4 gives the sheet the rounded background matching the theme.
            setOnShowListener(BottomSheetBackgroundListener(this, this@KeyValueDialogFragment, 4))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_key_value_dialog, container, false)
        val args = getViewModel()
        val context = requireContext()
        val titleView = view.findViewById<TextView>(R.id.titleTV)
        titleView.text = args.title
        titleView.visibility = if (args.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleView.setTextColor(args.theme.textPrimaryColor(context))
        val rows = view.findViewById<LinearLayout>(R.id.contentVG)
        // One key line and one value line per entry, in list order.
        for (item in args.content ?: emptyList<Any>()) {
            val entry = item as KeyValueArgs
            rows.addView(TextView(context).apply {
                text = entry.key
                setTextColor(args.theme.textSecondaryColor(context))
            })
            rows.addView(TextView(context).apply {
                text = entry.value
                setTextColor(args.theme.textPrimaryColor(context))
            })
        }
        return view
    }
}
