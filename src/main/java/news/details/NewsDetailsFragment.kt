/*
 * Shows one news item: it builds its view holder by hand from the inflated layout, fills the date,
 * organization, title, image and HTML body from the screen argument, and lets a presenter reload
 * the details and report states through showErrorCode. The Android lifecycle sets the order.
 * onAttach creates the presenter, onCreate picks the theme, onCreateView fills binding, and
 * onActivityCreated binds the item, attaches the presenter and triggers the load through release.
 * Every view is reached through binding's oddly named fields, each cast to its real widget type.
 * NewsDetailsCallbacks supplies the argument reader, the retry action and the back action by kind.
 */
package news.details

import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.news.NewsItem
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.accounts.ClickDispatchListener
import app.presentation.house.DispatchingTask
import app.screens2.TransitionSpecs
import app.selratra.util.loadHtmlContent
import app.selratra.util.ImageLoader
import app.ui.helpers.setVisibleIf
import app.ui.helpers.applyStatusBarTheme
import themes.Theme
import pass.ui.ConfigurableWebViewClient
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.ui.helpers.setTextValue
import app.ui.helpers.updateWebView
import com.google.android.material.appbar.AppBarLayout

class NewsDetailsFragment : BaseMainFragment(), ErrorCodeView {

    /**
     * Created in onAttach, so it is set before any view or lifecycle code here reads it.
     */
    lateinit var newsDetailsPresenter: NewsDetailsPresenter

    /**
     * Set only at the end of onCreateView, so nothing may read it before the view is created.
     */
    lateinit var binding: TransitionSpecs

    /**
     * NewsDetailsCallbacks kind 0 reads the Serializable stored under "ARG_VALUE" in the fragment
     * arguments, once, on first access. If the arguments are missing or hold no NewsDetailsArgs,
     * the cast throws.
     */
    val argLazy = lazy(NewsDetailsCallbacks(this, 0))

    val arg: NewsDetailsArgs
        get() = argLazy.value as NewsDetailsArgs

    override val titleResId: Int = R.string.news_details_title

    /**
     * Kind 1 checks the connection and asks the presenter to reload the details for the current
     * item's adsId.
     */
    private val retryAction = NewsDetailsCallbacks(this, 1)

    override val titleView: TextView?
        get() {
            return (binding.exitScale as TextView)
        }

    override val errorInternetConnectionView: GlobalErrorView?
        get() {
            return (binding.changeScale as GlobalErrorView)
        }

    /**
     * Its invoke returns Unit for kind 1, so the cast to () -> Unit matches what it actually
     * returns.
     */
    override fun getDefaultAction(): () -> Unit = retryAction as () -> Unit

    override val progressBar: ProgressBar?
        get() {
            return (binding.enterDuration as ProgressBar)
        }

    /**
     * Runs after onCreateView, so binding and the presenter are both ready here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.enterAnimator as AppTopBarView).configure(
            "",
            null,
            null,
            action = NewsDetailsCallbacks(this, 2) as () -> Unit
        )

        // Fills the views at once from the argument, before the presenter reports anything.
        bindNews(arg.newsItem)

        (binding.exitDuration as SwipeRefreshLayout).setOnRefreshListener(DispatchingTask(21, this))

        // The view is attached before the ids are set and before release starts the load, so
        // presenter callbacks have a view to reach.
        newsDetailsPresenter.attachView(this)

        newsDetailsPresenter.apply {
            // An id is copied to the presenter and the promo repository only when the argument has
            // one. A null id leaves both unchanged.
            arg.orgId?.let {
                orgId = it
                useCase.promoRepository.setOrgId(it)
            }
        }

        newsDetailsPresenter.apply {
            arg.accountId?.let {
                accountId = it
                useCase.promoRepository.setAccountId(it)
            }
        }

        // Ends the setup by running release, which loads the details when the fragment is resumed.
        release()
    }

    /**
     * Also usable by other code with a fresh item, because each call overwrites the texts, the
     * image, the web content and the web client.
     */
    fun bindNews(item: NewsItem) {
        (binding.fadeDuration as TextView).setTextValue(item.date)
        (binding.enterScale as TextView).setTextValue(item.organizationName)
        (binding.changeDuration as TextView).setTextValue(item.title)

        ImageLoader.loadOrHide(binding.fadeScale as ImageView, item.file)

        val file = item.file
        // The click listener is attached only when there is a file. With no file, the image gets
        // no listener from here.
        if (file != null) {
            (binding.fadeScale as ImageView).setOnClickListener(ClickDispatchListener(this, 28, file))
        }

        // A null body becomes an empty string. For example, null content gives length 0, so both
        // flags passed to updateWebView are false and an empty page is loaded.
        val content = item.content ?: ""

        (binding.fadeAnimator as WebView).updateWebView(content.length > 0, content.length > 0)
        (binding.fadeAnimator as WebView).loadHtmlContent(content, theme)
        (binding.fadeAnimator as WebView).webViewClient =
            ConfigurableWebViewClient(3, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every dependency comes from the application's component, so the activity's application
        // must be a BaseApp or this cast throws.
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.supportPresenter()
        newsDetailsPresenter = NewsDetailsPresenter(
            component.promoInteractorProvider.get(),
            component.securePrefsProvider.get()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is resolved before any view exists, and bindNews later uses it to style the
        // HTML body.
        theme = resolveStartTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn. missingId always holds the id being checked,
        // so a missing view can be named in the exception.
        val view = inflater.inflate(R.layout.fragment_news_details, container, false)
        var missingId = R.id.appTopBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
            missingId = R.id.appTopBarView
            val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
            if (appTopBarView != null) {
                // The root is assumed to be a RelativeLayout. It is stored as exitAnimator and
                // returned as the fragment's view.
                val rootLayout = view as RelativeLayout
                missingId = R.id.contentScrollView
                val nestedScrollView =
                    ViewBindings.findChildViewById<NestedScrollView>(view, R.id.contentScrollView)
                if (nestedScrollView != null) {
                    missingId = R.id.contentWebView
                    val webView = ViewBindings.findChildViewById<WebView>(view, R.id.contentWebView)
                    if (webView != null) {
                        missingId = R.id.dateTV
                        val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.dateTV)
                        if (dateText != null) {
                            missingId = R.id.descriptionTV
                            val descriptionText =
                                ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTV)
                            if (descriptionText != null) {
                                missingId = R.id.emptyData
                                val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                                if (emptyText != null) {
                                    missingId = R.id.globalErrorView
                                    val globalErrorView =
                                        ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                                    if (globalErrorView != null) {
                                        missingId = R.id.imageIV
                                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageIV)
                                        if (imageView != null) {
                                            missingId = R.id.progressBar
                                            val progressBar =
                                                ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                            if (progressBar != null) {
                                                missingId = R.id.swipeRefreshLayout
                                                val swipeRefreshLayout =
                                                    ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                        view,
                                                        R.id.swipeRefreshLayout
                                                    )
                                                if (swipeRefreshLayout != null) {
                                                    missingId = R.id.titleTV
                                                    val titleText =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.titleTV)
                                                    if (titleText != null) {
                                                        // Reached only when all eleven children were found,
                                                        // so no field of the holder is left unset.
                                                        val bindingSpecs =
                                                            TransitionSpecs(0)
                                                        bindingSpecs.enterAnimator =
                                                            appTopBarView
                                                        bindingSpecs.exitAnimator =
                                                            rootLayout
                                                        bindingSpecs.changeAnimator =
                                                            nestedScrollView
                                                        bindingSpecs.fadeAnimator =
                                                            webView
                                                        bindingSpecs.fadeDuration = dateText
                                                        bindingSpecs.enterScale = descriptionText
                                                        bindingSpecs.exitScale = emptyText
                                                        bindingSpecs.changeScale =
                                                            globalErrorView
                                                        bindingSpecs.fadeScale = imageView
                                                        bindingSpecs.enterDuration =
                                                            progressBar
                                                        bindingSpecs.exitDuration =
                                                            swipeRefreshLayout
                                                        bindingSpecs.changeDuration =
                                                            titleText
                                                        this.binding = bindingSpecs
                                                        return rootLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if descriptionTV is absent, missingId is
        // still descriptionTV and its resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Maps presenter codes 1 to 5 to view states, and any other code changes nothing. Code 1 shows
     * content and the progress bar. Code 2 and code 4 show the refresh container and content. Code
     * 3 shows the refresh container and the empty text. Code 5 shows only the refresh container.
     */
    override fun showErrorCode(code: Int) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return
                        }
                        // Passing null hides the content and the empty text, just as false would,
                        // because setLoadingState tests for true.
                        setLoadingState(this, swipeVisible = true, contentVisible = null, emptyVisible = null)
                        return
                    }
                    setLoadingState(this, swipeVisible = true, contentVisible = true)
                    return
                }
                setLoadingState(this, swipeVisible = true, emptyVisible = true)
                return
            }
            setLoadingState(this, swipeVisible = true, contentVisible = true, emptyVisible = null)
            return
        }
        setLoadingState(this, contentVisible = true, progressVisible = true)
    }

    /**
     * Runs after the base release. It reloads only while the fragment is resumed, then hides the
     * error view (visibility 8 is Android's GONE).
     */
    override fun release() {
        super.release()
        if (resumed) {
            NewsDetailsPresenter.loadDetails(newsDetailsPresenter, arg.newsItem.adsId, null, null, 14)
            errorView?.visibility = 8
        }
    }

    /**
     * The root background uses the fragment's theme field, while the top bar and status bar use
     * the theme passed in. The date text gets a different text styling call than the title and
     * description.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        (binding.exitAnimator as RelativeLayout).applyBackgroundTheme(this.theme)
        (binding.enterAnimator as AppTopBarView).applyTheme(theme)
        applyFragmentTextTheme((binding.enterScale as TextView))
        applyThemeToText((binding.fadeDuration as TextView))
        applyFragmentTextTheme((binding.changeDuration as TextView))
    }

    /**
     * Detaches the presenter along with the view. The next onActivityCreated attaches it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newsDetailsPresenter.detach()
    }

    companion object {
        // Shows or hides the refresh container, the content, the empty text and the progress bar
        fun setLoadingState(
            fragment: NewsDetailsFragment,
            swipeVisible: Boolean = false,
            contentVisible: Boolean? = false,
            emptyVisible: Boolean? = false,
            progressVisible: Boolean = false
        ) {
            // Every call also stops the refresh indicator. Nullable flags count as visible only
            // when they equal true, so null hides that view.
            fragment.apply {
                (binding.exitDuration as SwipeRefreshLayout).setVisibleIf(swipeVisible)
                (binding.exitDuration as SwipeRefreshLayout).setRefreshing(false)
                (binding.changeAnimator as NestedScrollView).setVisibleIf(contentVisible == true)
                (binding.exitScale as TextView).setVisibleIf(emptyVisible == true)
                (binding.enterDuration as ProgressBar).setVisibleIf(progressVisible)
            }
        }
    }
}
