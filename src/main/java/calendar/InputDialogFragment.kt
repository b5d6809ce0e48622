package calendar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.accounts.BottomSheetBackgroundListener
import app.dispatch.DispatchLambda
import app.selratra.ru.selratra.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.selratra.sdk.uikit.view.KeyInputColumnView

/**
 * Bottom sheet asking for one line of text: the title, an input keyed by the message, and ok and
 * cancel buttons, in the colours of the given theme. Its MessageDialogArgs come from "arg_value"
 * (read once, through DispatchLambda kind 15). Ok hands the text to onOkAction unless the text is
 * empty while an error text is set, which is then shown on the input (ActionClickListener).
 */
class InputDialogFragment : BottomSheetDialogFragment() {
    private val argLazy = lazy(DispatchLambda(15, this))

    @JvmField
    var keyInputView: KeyInputColumnView? = null

    @JvmField
    var onOkAction: (String) -> Any? = {}

    @JvmField
    var onCancelAction: () -> Unit = {}

    fun getViewModel(): MessageDialogArgs = argLazy.value as MessageDialogArgs

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Kind 3 gives the sheet the rounded background matching the theme.
            setOnShowListener(BottomSheetBackgroundListener(this, this@InputDialogFragment, 3))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_input_dialog, container, false)
        val args = getViewModel()
        val context = requireContext()
        val titleView = view.findViewById<TextView>(R.id.titleTV)
        titleView.text = args.title
        titleView.visibility = if (args.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        titleView.setTextColor(args.theme.textPrimaryColor(context))
        keyInputView = view.findViewById<KeyInputColumnView>(R.id.keyInputView).apply {
            setKeyAndValue(args.message.orEmpty(), "", args.theme)
        }
        view.findViewById<Button>(R.id.okButton).apply {
            text = args.ok
            setOnClickListener(ActionClickListener(this@InputDialogFragment, 1))
        }
        view.findViewById<Button>(R.id.cancelButton).apply {
            text = args.cancel
            setOnClickListener(ActionClickListener(this@InputDialogFragment, 0))
        }
        return view
    }

    companion object {
        /** Shows the sheet with args; onOk gets the entered text. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, args: MessageDialogArgs, onOk: (String) -> Any?): InputDialogFragment =
            InputDialogFragment().apply {
                arguments = bundleOf("arg_value" to args)
                onOkAction = onOk
                show(fragmentManager, "InputDialogFragment")
            }
    }
}
