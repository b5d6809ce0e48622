/*
 * Shows HTML text in a bottom sheet, with an optional title, an optional action button and colours
 * taken from the theme in the arguments. Everything happens in onViewCreated. It reads the
 * serialized HtmlArgs, wraps the HTML in a page whose CSS is built from the theme, and loads it
 * into the WebView. It then wires the action button to onSelectAction and stretches the sheet's
 * peek height to the screen height.
 */
package calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.accounts.BottomSheetBackgroundListener
import app.selratra.ru.selratra.R
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pass.ui.ConfigurableWebViewClient

import themes.DarkTheme

/**
 * onClickAction, when given and returning non-null, replaces the link colour in the CSS.
 * onSelectAction receives a ButtonAction when the action button is tapped.
 */
class DetailsWebViewFragment(
    private val onClickAction: (() -> String)? = null,
    val onSelectAction: ((Any?) -> Unit)? = {}
) : BottomSheetDialogFragment() {

    // Read on first access. The non-null cast throws if the bundle or the "arg_value" entry is
    // missing.
    val args: HtmlArgs by lazy { arguments?.getSerializable("arg_value") as HtmlArgs }

    private lateinit var titleTV: TextView
    private lateinit var contentWebView: WebView
    private lateinit var badgeIV: ImageView
    private lateinit var actionButton: Button

    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Input)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_details_by_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = requireView()
        badgeIV = rootView.findViewById(R.id.badgeIV)
        titleTV = rootView.findViewById(R.id.titleTV)
        contentWebView = rootView.findViewById(R.id.contentWebView)
        actionButton = rootView.findViewById(R.id.actionButton)

        val title = args.title ?: ""
        titleTV = requireView().findViewById(R.id.titleTV)
        titleTV.text = title
        titleTV.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE

        val html = args.html
        contentWebView.setVisibilityGoneAnimatedDefault(
            isVisible = html.isNotEmpty(),
            animated = false
        )

        val isDarkTheme = args.theme is DarkTheme
        val color_text = if (isDarkTheme) "#FFFFFF" else "#1C1D22"
        val color_bg = if (isDarkTheme) "#1C1C1E" else "#FFFFFF"
        val link_color = if (isDarkTheme) R.color.colorTextLinkDark else R.color.colorTextLink
        // Hex of the colour without its alpha byte
        var link = try {
            // For example, a colour int of 0xFF2196F3 gives "ff2196f3", then "2196f3", then
            // "#2196f3". Any exception here falls back to the text colour.
            Integer.toHexString(ContextCompat.getColor(requireContext(), link_color)).substring(2).let { "#$it" }
        } catch (e: Exception) {
            color_text
        }

        link = onClickAction?.invoke() ?: link
        // The CSS colours body text, background and links, so the page matches the sheet in both
        // dark and light themes.
        val myCss = "<style type=\"text/css\">body{color: $color_text; font-size: 15; background-color: $color_bg} a{color:$link;}  href{color:$link;}</style>"
        val htmlData = "<html><head>$myCss</head><body>$html</body></html>"

        with(contentWebView) {
            // An empty base URL, a "text/html" MIME type, and null encoding and history URL.
            loadDataWithBaseURL("", htmlData, "text/html", null, null)
            webViewClient = ConfigurableWebViewClient(1, this@DetailsWebViewFragment)
        }

        val actionText = args.action

        // The button stays hidden unless the arguments carry an action text.
        actionButton.visibility = View.GONE
        actionText?.let {
            actionButton.setVisibilityGoneAnimatedDefault(true, false)
            actionButton.setTextOrHide(it)
            val buttonAction = ButtonAction(it)
            actionButton.setOnClickListener {
                onSelectAction?.invoke(buttonAction)
                // Allowing state loss lets the dismiss go through even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }

        val theme = args.theme
        val primaryColor = theme.textColor(requireContext())
        val badgeColor = args.theme.badgeColor(requireContext())

        dialog?.apply {
            // Throws ClassCastException if the dialog is not a BottomSheetDialog.
            bottomSheetDialog = this as BottomSheetDialog
            setOnShowListener(
                BottomSheetBackgroundListener(
                    this,
                    this@DetailsWebViewFragment,
                    2
                )
            )
        }
        // Setting the peek height to the full display height makes the sheet open fully expanded;
        // any failure leaves the default height.
        bottomSheetDialog?.let { sheetDialog ->
            val expandSheet = {
                sheetDialog.behavior.peekHeight = resources.displayMetrics.heightPixels
            }
            try {
                expandSheet()
            } catch (ignore: Exception) {
            }
        }

        badgeIV.setColorFilter(badgeColor)
        titleTV.setTextColor(primaryColor)
        actionButton.applyPrimaryButtonTheme(theme)
    }
}
