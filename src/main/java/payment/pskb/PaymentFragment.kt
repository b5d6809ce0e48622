/*
 * Shows a payment page in a WebView by POSTing the PaymentLink's form data to its URL. onCreate
 * must read the link from the arguments before onActivityCreated builds the request body.
 * onCreateView must fill binding before any other method casts its slots to the top bar, web view,
 * root layout or progress bar. handleRedirect decides which redirect URLs the web view may load.
 * onDestroyView detaches the chrome client.
 */
package payment.pskb

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import java.net.URLEncoder
import app.selratra.base.BaseMainTabFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.payments.PaymentLink
import app.selratra.ru.selratra.presentation.common.views.LollipopFixedWebView
import app.screens2.PaymentWebViews as MultiStateHolder
import app.ui.helpers.applyStatusBarTheme
import views.ViewUtils as BindingViews
import com.google.android.material.appbar.AppBarLayout
import pass.ui.ConfigurableWebViewClient
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import themes.Theme
import webpayment.PaymentChromeClient
import webpayment.PaymentDownloadListener

class PaymentFragment : BaseMainTabFragment() {

    override val titleRes: Int = R.string.payment_title
    private val hasTitle by lazy(BackOrTitleLambda(this, 0))

    lateinit var binding: MultiStateHolder
    private lateinit var paymentLink: PaymentLink


    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        (binding.resolver as AppTopBarView).apply {
            // The title shows only when hasTitle evaluates to true; otherwise it is an empty
            // string.
            configure(title = if (hasTitle as Boolean) getString(titleRes) else "", action = BackOrTitleLambda(this@PaymentFragment, 1) as () -> Unit)
        }
        (binding.table as LollipopFixedWebView).apply {
            // JavaScript and DOM storage are switched on before postUrl, so the first response
            // already runs with them.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = ConfigurableWebViewClient(5, this@PaymentFragment)
            webChromeClient = PaymentChromeClient(this@PaymentFragment, this, 1)
            setDownloadListener(PaymentDownloadListener(this@PaymentFragment, 1))
            setOnKeyListener(WebViewBackKeyListener(this@PaymentFragment))
            // The exact, case-sensitive manufacturer string "samsung" selects the Samsung device
            // marker.
            val device =
                if (Build.MANUFACTURER == "samsung") "device=android/samsung"
                else "device=android"
            // Each pair is URL-encoded and followed by "&", and the device marker ends the body.
            // For example, {a: "1 2"} on a non-Samsung device gives "a=1+2&device=android". A null
            // formData throws here.
            postUrl(paymentLink.url, StringBuilder().apply {
                for (entrySet in paymentLink.formData!!) {
                    append("${URLEncoder.encode("${entrySet.key}", "UTF-8")}=${URLEncoder.encode("${entrySet.value}", "UTF-8")}&")
                }
                append(device)
            }.toString().toByteArray(Charsets.UTF_8))
        }
    }

    companion object {

        // Only https pages are opened in the web view; other schemes show an error toast
        @JvmStatic fun handleRedirect(fragment: PaymentFragment, url: String) {
            // The branches are tried top to bottom. All three non-https branches show the same
            // error string.
            when {
                url.startsWith("samsungpay://launch?") &&
                    !url.contains("#Intent;scheme=samsungpay;package=com.samsung.android.spay;end") ->
                    Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, Toast.LENGTH_SHORT).show()
                url.startsWith("sberpay://") ->
                    Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, Toast.LENGTH_SHORT).show()
                url.startsWith("https://") -> (fragment.binding.table as LollipopFixedWebView).loadUrl(url)
                else ->  {
                    Toast.makeText(fragment.requireContext(), R.string.payment_samsung_pay_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing "PAYMENTS" argument throws here, before any view is created.
        paymentLink = requireArguments().getParcelable("PAYMENTS")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_payment_pskb, container, false)
        // id always holds the view being checked next, so the exception names the first missing
        // one. For example, if the progress bar is absent, id is payment_pskb_progress_bar.
        var id = R.id.appBarLayout
        if (BindingViews.findChildView<AppBarLayout>(view, R.id.appBarLayout) != null) {
            id = R.id.appTopBarView
            val appTopBarView = BindingViews.findChildView<AppTopBarView>(view, R.id.appTopBarView)
            if (appTopBarView != null) {
                // The root RelativeLayout fills two holder slots; onThemeApplied later reads it
                // back through owner.
                val layout = view as RelativeLayout
                id = R.id.payment_pskb_progress_bar
                val progressBar = BindingViews.findChildView<ProgressBar>(view, R.id.payment_pskb_progress_bar)
                if (progressBar != null) {
                    id = R.id.payment_pskb_view
                    val webView = BindingViews.findChildView<LollipopFixedWebView>(view, R.id.payment_pskb_view)
                    if (webView != null) {
                        binding = MultiStateHolder(layout, appTopBarView, layout, progressBar, webView, 3)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * The chrome client was built with this fragment, so clearing it stops the web view from
     * holding the fragment past its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding.table as LollipopFixedWebView).webChromeClient = null
    }

    override fun onThemeApplied(theme: Theme) {
        activity?.applyStatusBarTheme(theme)

        (binding.resolver as AppTopBarView).applyTheme(theme)

        val containerScreenVG = binding.owner as RelativeLayout
        containerScreenVG.applyBackgroundTheme(this.theme)

        val progressBar = binding.payload as ProgressBar
        // The accent colour becomes the indeterminate tint of the progress bar.
        ColorStateList.valueOf(theme.accentColor(progressBar.context)).also {
            progressBar.indeterminateTintList = it
        }
    }
}
