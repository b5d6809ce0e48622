/*
 * Shows the details of one service read from a CategoryState argument: title, cost, an HTML
 * description and an image slider, with pull-to-refresh, a choose button, and error and progress
 * views. onAttach creates the presenter, onCreateView binds the required views into DetailViews,
 * and onActivityCreated wires the listeners, attaches the presenter and requests details keyed by
 * the service's icon field. applyState maps a state number to a visibility mask, and showDetails
 * fills the views with loaded data. getDefaultAction hands the base class a retry lambda that
 * repeats the same request.
 */
package j5

import views.ViewUtils
import app.selratra.parcel.SwitchClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import com.google.android.material.appbar.AppBarLayout
import ed.ViewAnimations
import app.presentation.house.DispatchingTask
import themes.Theme
import app.screens2.DetailViews
import r2.ServiceSelectionInteractor
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.selratra.base.BaseMainFragment
import app.secure.SecurePrefs
import app.selratra.ru.selratra.domain.models.marketplace.services.ServiceDetails
import collections.SwitchCallback
import pass.ui.ConfigurableWebViewClient
import app.selratra.base.BaseView as AccountsView
import categories.CategoryState as FileView2
import j5.DetailsCategoryPresenter as AccountsPresenter

class DetailsCategoryFragment : BaseMainFragment(), AccountsView {
  lateinit var presenter: AccountsPresenter

  lateinit var binding: DetailViews

  /**
   * Parsed once on first access and shared by onActivityCreated and the retry lambda, so both
   * request the same key.
   */
  val detailsArgLazy: Lazy<Any> = lazy(DetailsArgLambda(0,
      this))

  /**
   * Index 1 checks the connection and requests the details again; getDefaultAction returns this
   * lambda.
   */
  val presenterLambda: () -> Any = DetailsArgLambda(1, this)

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    // The title starts empty, and the top bar action presses back through index 2.
    with(AppTopBarView) { (binding.rootView as AppTopBarView).configure(title = "", action = { DetailsArgLambda(2, this@DetailsCategoryFragment)() }) }
    binding.refreshLayout.setOnRefreshListener(DispatchingTask(11, this))
    (binding.bodyView as AppCompatButton).setOnClickListener(SwitchClickListener(17, this))
    // Attached before requestDetails, so the presenter has its view when the first request is
    // made.
    presenter.attach(this)
    val key = (detailsArgLazy.value as FileView2).service.icon
    // A null icon is sent as an empty string.
    presenter.requestDetails(6, key ?: "")
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val application = requireActivity().application
    val component = (application as BaseApp).appComponent()
    this.sharedPreferencesManager = component.securePrefs.get() as SecurePrefs
    this.supportPresenter = component.supportPresenter()
    // Created before the view exists, so onActivityCreated and onDestroyView can rely on it.
    this.presenter = AccountsPresenter(component.serviceSelectionInteractor.get() as ServiceSelectionInteractor)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_details_category, container, false)
    // missingId tracks the lookup in progress: if only titleTV is absent, every earlier lookup
    // succeeds and the exception names titleTV.
    var missingId = R.id.appTopBarLayout
    if (ViewUtils.findViewByIdRecursive(view, R.id.appTopBarLayout) as AppBarLayout? != null) {
      missingId = R.id.appTopBarView
      val topBar = ViewUtils.findViewByIdRecursive(view, R.id.appTopBarView) as AppTopBarView?
      if (topBar != null) {
        missingId = R.id.chooseButton
        val chooseButton = ViewUtils.findViewByIdRecursive(view, R.id.chooseButton) as AppCompatButton?
        if (chooseButton != null) {
          missingId = R.id.containerRootVG
          val containerRoot = ViewUtils.findViewByIdRecursive(view, R.id.containerRootVG) as LinearLayout?
          if (containerRoot != null) {
            // The root is cast only after the first three lookups succeed; the cast fails if the
            // layout root is not a RelativeLayout.
            val root = view as RelativeLayout
            missingId = R.id.costTV
            val costText = ViewUtils.findViewByIdRecursive(view, R.id.costTV) as TextView?
            if (costText != null) {
              missingId = R.id.descriptionWV
              val descriptionWeb = ViewUtils.findViewByIdRecursive(view, R.id.descriptionWV) as WebView?
              if (descriptionWeb != null) {
                missingId = R.id.globalErrorView
                val globalError = ViewUtils.findViewByIdRecursive(view, R.id.globalErrorView) as GlobalErrorView?
                if (globalError != null) {
                  missingId = R.id.imageSliderView
                  val imageSlider = ViewUtils.findViewByIdRecursive(view, R.id.imageSliderView) as ImageSliderView?
                  if (imageSlider != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewUtils.findViewByIdRecursive(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                      missingId = R.id.swipeRefreshLayout
                      val swipeRefresh = ViewUtils.findViewByIdRecursive(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                      if (swipeRefresh != null) {
                        missingId = R.id.titleTV
                        val titleText = ViewUtils.findViewByIdRecursive(view, R.id.titleTV) as TextView?
                        if (titleText != null) {
                          this.binding = DetailViews(
                            root, topBar, chooseButton, containerRoot, root, costText,
                            descriptionWeb, globalError, imageSlider, progressBar, swipeRefresh, titleText)
                          return root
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

    val resourceName = view.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with attach in onActivityCreated, so the presenter keeps no view after the hierarchy
    // is destroyed.
    presenter.detach()
  }

  fun applyState(state: Int) {
    // State 1 uses mask 29 (1+4+8+16): refresh layout, button, infoLayout and progress bar are
    // hidden while refreshing stays on. States 2 and 3 use 30, showing only the refresh layout,
    // not refreshing. States 4 and 5 use 18, showing refresh layout, button and infoLayout. State
    // 6 uses 15, showing only the progress bar. Any other value changes nothing.
    when (state) {
      1 -> applyVisibility(this,
          29)
      2 -> applyVisibility(this,
          30)
      3 -> applyVisibility(this,
          30)
      4 -> applyVisibility(this,
          18)
      5 -> applyVisibility(this,
          18)
      6 -> applyVisibility(this,
          15)
      else -> {
      }
    }
  }

  /**
   * Shows the loaded details: title, cost, the description's HTML (its links open outside,
   * ConfigurableWebViewClient 2) and the images (a tap shows the original, SwitchCallback 3).
   */
  fun showDetails(details: ServiceDetails) {
    (binding.footerText as TextView).text = details.title
    binding.titleText.text = details.cost
    val descriptionWeb = binding.containerView as WebView
    descriptionWeb.webViewClient = ConfigurableWebViewClient(2, this)
    // A null description loads as an empty document.
    descriptionWeb.loadDataWithBaseURL(null, details.description ?: "", "text/html", "UTF-8", null)
    val imageSlider = binding.selectableView as ImageSliderView
    imageSlider.onClick = { url -> SwitchCallback(3, this).invoke(url) }
    // Clearing first keeps images from an earlier load out of the slider; a null image list leaves
    // it empty.
    imageSlider.adapter.images.clear()
    imageSlider.adapter.images.addAll(details.images.orEmpty())
    // The list was changed in place, so the adapter must be told to rebind.
    imageSlider.adapter.notifyDataSetChanged()
  }

  override fun onThemeApplied(theme: Theme) {
    super.onThemeApplied(theme)
    val hostActivity = activity
    // The status bar is themed only while the fragment has an activity.
    if (hostActivity != null) {
      hostActivity.applyStatusBarTheme(theme)
    }

    val container = binding.listView as RelativeLayout
    container.applyBackgroundTheme(theme)
    (binding.rootView as AppTopBarView).applyTheme(theme)
    applyFragmentTextTheme(binding.footerText as TextView)
    applyFragmentTextTheme(binding.titleText)
    (binding.bodyView as AppCompatButton).applyPrimaryButtonTheme(theme)
  }

  override val errorInternetConnectionView: GlobalErrorView get() {
    // Supplies the base class with the view it uses for connection errors; valid only after
    // onCreateView has set binding.
    return binding.globalError
  }

  override fun getDefaultAction(): () -> Unit {
    // The unchecked cast succeeds at runtime because function type arguments are erased, and index
    // 1 returns Unit.
    return presenterLambda as () -> Unit
  }

  override val progressBar: ProgressBar get() {
    // Supplies the base class with the progress bar; valid only after onCreateView has set
    // binding.
    return binding.progressBar
  }

  companion object {
    // Each set bit in hiddenMask turns the matching flag off; a clear bit turns it on.
    @JvmStatic
    fun applyVisibility(fragment: DetailsCategoryFragment, hiddenMask: Int) {
      // For mask 18 (16+2): refresh layout, button and infoLayout are shown, refreshing is off and
      // the progress bar is hidden.
      val refreshVisible = (hiddenMask and 1) == 0
      val refreshing = (hiddenMask and 2) == 0
      val buttonVisible = (hiddenMask and 4) == 0
      val commentVisible = (hiddenMask and 8) == 0
      val progressVisible = (hiddenMask and 16) == 0
      val refreshLayout = fragment.binding.refreshLayout
      refreshLayout.setRefreshing(refreshing)
      ViewAnimations.setVisibilityAnimated(refreshLayout, refreshVisible, refreshVisible, 4)
      ViewAnimations.setVisibilityAnimated(fragment.binding.bodyView as AppCompatButton, buttonVisible, buttonVisible, 4)
      ViewAnimations.setVisibilityAnimated(fragment.binding.infoLayout, commentVisible, commentVisible, 4)
      // The progress bar always gets false as the second argument, unlike the other three views.
      ViewAnimations.setVisibilityAnimated(fragment.binding.progressBar, progressVisible, false, 4)
    }
  }
}
