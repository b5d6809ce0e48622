/*
 * Shows a PDF inside a fragment and switches between the loading, empty, error and document
 * states. onAttach builds a fresh presenter from the app component, onCreate starts a fetch into
 * app storage unless the presenter holds a usable file, onActivityCreated attaches the presenter
 * and restores a saved file path and page, and onViewCreated wires the top bar and renders any
 * file already present. The fragment and presenter share pdfFile, which is also what
 * onSaveInstanceState writes out. Top-bar clicks, the back action and the default action all go
 * through PdfDetailsAction by index.
 */
package pdf

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.Function0 as Action2
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.fcm.PushActionTask
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.appbar.AppBarLayout
import app.selratra.util.AppUtils
import databinding.FragmentPdfDetailsBinding
import app.dispatch.ActionDispatcher
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import kotlin.jvm.internal.Ref.IntRef
import app.selratra.parcel.SwitchClickListener
import permissions.RxPermissions
import render.PdfRenderer
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.InfoActionView
import source.PdfSource
import pdf.FileArgs as Arg
import themes.DarkTheme
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewUtils
import app.ui.helpers.setImageTint
import app.ui.helpers.setVisibleAnimated
import java.io.File

class PdfDetailsFragment : BaseMainFragment(), ErrorCodeView {
    /**
     * Assigned in onAttach, so any lifecycle method that runs before attachment must not read it.
     */
    lateinit var pdfDetailsPresenter: PdfDetailsPresenter
    /**
     * Filled from STATE_PDF_SCROLL in onActivityCreated, and only when a saved file path was
     * present.
     */
    var pdfScrollPosition = 0
    lateinit var binding: FragmentPdfDetailsBinding
    /**
     * Lazy, so the arguments are read on first use rather than at construction, and the non-null
     * cast throws if ARG_VALUE is absent.
     */
    val argLazy = lazy { arguments?.getSerializable(ARG_VALUE) as Arg }
    /**
     * Index 2 re-fetches the PDF and is the action handed out by getDefaultAction.
     */
    val downloadAction = PdfDetailsAction(this, 2)
    override val errorInternetConnectionView: GlobalErrorView
        get() {
            return binding.globalErrorView
        }
    override fun getDefaultAction(): () -> Unit {
        // The cast is unchecked against the generic type, and only the Function0 interface is
        // checked at runtime, so calling it as () -> Unit throws away the returned value.
        return downloadAction as () -> Unit
    }
    override val progressBar: ProgressBar
        get() {
            return binding.progressBar
        }
    override val titleView: TextView
        get() {
            return binding.errorTV
        }

    companion object {
        const val ARG_VALUE: String = "ARG_VALUE"
        const val STATE_FILE = "STATE_FILE"
        const val STATE_PDF_SCROLL = "STATE_PDF_SCROLL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var downloadFile = false
        val file = pdfDetailsPresenter.pdfFile
        if (file == null) {
            downloadFile = true
        } else {
            // A file is usable only if it exists, is not a directory and reports positive
            // totalSpace; java.io.File gives that as the size of the partition holding the file,
            // not the file's length.
            if (!file.exists() || file.isDirectory || file.totalSpace <= 0) {
                downloadFile = true
            }
        }
        if (downloadFile) {
            // The name fallback matches the one in PdfDetailsAction index 1, so this fetch is
            // stored under a time-based name and not the URL hash.
            PdfDetailsPresenter.startDownload(pdfDetailsPresenter, argLazy.value.url, argLazy.value.name ?: getString(R.string.file_oferta_name_pdf_formatted, System.currentTimeMillis().toString()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val m = requireActivity().application as BaseApp
        val appComponent = m.appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        // The presenter is created here, before onCreate, which reads its pdfFile right away.
        pdfDetailsPresenter = PdfDetailsPresenter(appComponent.fileInteractorProvider.get(), appComponent.securePrefsProvider.get())
    }

    private fun updateTopBarIcons() {
        // Called from onViewCreated and again from onThemeApplied, so the icon variants follow
        // each theme change.
        val isDarkTheme = resolveStartTheme() is DarkTheme
        val downloadIconRes = if (isDarkTheme) R.drawable.ic_action_download_dark else R.drawable.ic_action_download
        val shareIconRes = if (isDarkTheme) R.drawable.ic_action_share_dark else R.drawable.ic_action_share
        binding.appTopBarView.configure(
            iconNavigation = null,
            iconFirstAction = downloadIconRes,
            iconSecondAction = shareIconRes,
            action = { PdfDetailsAction(this, 3).invoke() }
        )
    }

    // A null visibility is passed on unchanged to the helper
    private fun setViewVisibility(visibilityPdfView: Boolean? = false, visibilityErrorTV: Boolean? = false, visibilityEmptyData: Boolean? = false, visibilityProgressBar: Boolean? = false) {
        // Any parameter left out defaults to false, so naming one view hides the other three;
        // showErrorCode(1) shows only the progress bar.
        AppUtils.setVisibleIf(binding.pdfView, visibilityPdfView)
        AppUtils.setVisibleIf(binding.errorTV, visibilityErrorTV)
        AppUtils.setVisibleIf(binding.emptyData, visibilityEmptyData)
        AppUtils.setVisibleIf(binding.progressBar, visibilityProgressBar)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        theme = resolveStartTheme()
        
        val pdfDetailsPresenter = pdfDetailsPresenter
        val activity = this
        // attach registers the presenter's download receiver, and onDestroyView detaches it.
        pdfDetailsPresenter.attach(activity)
        // Must be set before PdfDetailsAction index 1 runs on older releases, since that branch
        // reads rxPermissions.
        pdfDetailsPresenter.rxPermissions = RxPermissions(requireActivity())
        if (savedInstanceState == null) {
            // A first creation has no saved path or page to restore.
            return
        }
        var path = savedInstanceState.getString(STATE_FILE)
        if (path == null) {
            path = ""
        }
        // A missing path is treated as empty, so nothing is restored, not even the page.
        if (path.isNotEmpty()) {
            var validFile = false
            val file = File(path)
            if (file.exists()) {
                if (!file.isDirectory && file.totalSpace > 0) {
                    validFile = true
                }
            }
            // A file that fails the check leaves pdfFile as it was, but the saved page is still
            // taken over.
            if (validFile) {
                pdfDetailsPresenter.pdfFile = file
            }
            pdfScrollPosition = savedInstanceState.getInt(STATE_PDF_SCROLL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_pdf_details, container, false)
        // missingId always holds the ID being looked up, so the exception names the first view not
        // found; if appTopBarView is absent, the message names that ID.
        var missingId = R.id.appTopBarLayout
        if (ViewUtils.findChildViewById(inflate, R.id.appTopBarLayout) as AppBarLayout? != null) {
            missingId = R.id.appTopBarView
            val appTopBarView = ViewUtils.findChildViewById(inflate, R.id.appTopBarView) as AppTopBarView?
            if (appTopBarView != null) {
                // The root is cast without a check, so a layout whose root is not a RelativeLayout
                // throws ClassCastException.
                val root = inflate as RelativeLayout
                missingId = R.id.emptyData
                val emptyData = ViewUtils.findChildViewById(inflate, R.id.emptyData) as TextView?
                if (emptyData != null) {
                    missingId = R.id.errorTV
                    val errorTV = ViewUtils.findChildViewById(inflate, R.id.errorTV) as TextView?
                    if (errorTV != null) {
                        missingId = R.id.globalErrorView
                        val globalErrorView = ViewUtils.findChildViewById(inflate, R.id.globalErrorView) as GlobalErrorView?
                        if (globalErrorView != null) {
                            missingId = R.id.infoActionView
                            val infoActionView = ViewUtils.findChildViewById(inflate, R.id.infoActionView) as InfoActionView?
                            if (infoActionView != null) {
                                missingId = R.id.pdfView
                                val pdfView = ViewUtils.findChildViewById(inflate, R.id.pdfView) as PDFView?
                                if (pdfView != null) {
                                    missingId = R.id.progressBar
                                    val progressBarView = ViewUtils.findChildViewById(inflate, R.id.progressBar) as ProgressBar?
                                    if (progressBarView != null) {
                                        // The binding is assigned only once all seven child views
                                        // are found.
                                        binding = FragmentPdfDetailsBinding(root, appTopBarView, emptyData, errorTV, globalErrorView, infoActionView, pdfView, progressBarView)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    fun showPdf(file: File) {
        val pdfView = binding.pdfView
        val pdfRender = PdfRenderer(pdfView, PdfSource().apply {
            this.file = file
        })
        // Night mode follows the theme stored on the fragment, while the icon tint below uses
        // resolveStartTheme.
        pdfRender.nightMode = theme is DarkTheme
        pdfRender.render()
        val firstActionIcon = binding.appTopBarView.firstActionIcon
        val secondActionIcon = binding.appTopBarView.secondActionIcon
        // The top-bar icons are hidden in onViewCreated, and this call with true arguments is made
        // once a file is rendered.
        firstActionIcon.setVisibilityGoneAnimatedDefault(true, true)
        secondActionIcon.setVisibilityGoneAnimatedDefault(true, true)
        
        // The white-label callback may replace the tint color
        val color = IntRef()
        // This picks the accent color for the theme. The white-label callback can then overwrite
        // it, because the IntRef box is shared with the lambda.
        color.element = if (resolveStartTheme() is DarkTheme) R.color.colorDesignSystemAccentDark else R.color.colorDesignSystemAccent
        withWhiteLabels { ActionDispatcher(color, 7, this).invoke(it) }
        setImageTint(firstActionIcon, color.element)
        setImageTint(secondActionIcon, color.element)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in onActivityCreated, so the download receiver stays registered
        // only while a view exists.
        pdfDetailsPresenter.detach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val file = pdfDetailsPresenter.pdfFile
        if (file != null) {
            // Nothing is saved without a file, which is why onActivityCreated treats a missing
            // path as nothing to restore.
            outState.putString(STATE_FILE, file.absolutePath)
            // The page index saved here is restored into pdfScrollPosition.
            outState.putInt(STATE_PDF_SCROLL, binding.pdfView.currentPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.appTopBarView.onClickFirstAction = { PdfDetailsAction(this, 4).invoke() }
        binding.appTopBarView.onClickSecondAction = { PdfDetailsAction(this, 5).invoke() }
        
        // Update icons after view is created
        updateTopBarIcons()
        
        // Both actions start hidden until showPdf runs.
        binding.appTopBarView.firstActionIcon.setVisibilityGoneAnimatedDefault(false, false)
        binding.appTopBarView.secondActionIcon.setVisibilityGoneAnimatedDefault(false, false)
        
        val file = pdfDetailsPresenter.pdfFile
        if (file != null) {
            showPdf(file)
            // With a file already present, the document is rendered at once and DeferredAction
            // index 0 is posted on the PDF view to run 500 ms later.
            binding.pdfView.postDelayed(DeferredAction(this, 0), 500)
        }
    }

    override fun showErrorCode(errorCode: Int) {
        // Codes outside 1 to 4 change nothing. Code 2 passes null for the PDF and error views and
        // shows the empty-data view.
        when (errorCode) {
            2 -> setViewVisibility(null, null, visibilityEmptyData = true)
            1 -> setViewVisibility(visibilityProgressBar = true)
            4 -> setViewVisibility(visibilityPdfView = true)
            3 -> setViewVisibility(visibilityErrorTV = true)
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        
        // Apply theme to custom UI elements
        binding.appTopBarView.applyTheme(theme)
        binding.pdfView.setNightMode(theme is DarkTheme)
        
        // Update InfoActionView (downloaded file message) colors
        val infoActionView = binding.infoActionView
        // The colors are resolved against the view's own context, so they follow that context's
        // resources.
        val backgroundColor = theme.backgroundColor(infoActionView.context)
        val textColor = theme.textColor(infoActionView.context)
        val actionColor = theme.accentColor(infoActionView.context)
        infoActionView.container.setBackgroundColor(backgroundColor)
        infoActionView.messageView.setTextColor(textColor)
        infoActionView.actionView.setTextColor(actionColor)
        
        // Also update emptyData TextView
        applyThemeToTextView(binding.emptyData, theme)
        
        // Update top bar icons after theme is applied
        updateTopBarIcons()
    }

    fun showDownloadedFile(file: File, uri: Uri, mimeType: String) {
        val binding = binding
        val title = file.name
        val message = getString(R.string.open)
        // The tap handler carries the content URI and MIME type of the finished download.
        val onClick = PushActionTask(this, uri, mimeType, 2)
        
        binding.infoActionView.messageView.text = title
        binding.infoActionView.actionView.apply {
            setTextOrHide(message)
            setOnClickListener(SwitchClickListener(20, onClick))
        }
        binding.infoActionView.setVisibleAnimated(true)

        // DeferredAction index 1 is posted to run 5000 ms after the message is shown.
        binding.infoActionView.postDelayed(DeferredAction(this, 1), 5000)
    }
}
