package x6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure

/** Shows the web page of its WebArg (under "arg") below a top bar with the arg's title and a back button. */
class WebFragment : Fragment() {

    private val arg: WebArg by lazy { requireArguments().getSerializable("arg") as WebArg }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppTopBarView>(R.id.webTopBarView).configure(title = arg.title.orEmpty()) {
            requireActivity().onBackPressed()
        }
        view.findViewById<WebView>(R.id.webContentView).apply {
            webViewClient = WebViewClient()
            loadUrl(arg.url)
        }
    }
}
