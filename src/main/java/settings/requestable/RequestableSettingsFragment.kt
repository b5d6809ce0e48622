/*
 * Hosts a settings screen that loads its data through a DownloadAction presenter and redraws
 * itself with the active theme. onAttach takes the dependencies from the application component.
 * onCreateView finds each view by ID and packs them into a FragmentBinding. onActivityCreated then
 * wires the top bar and swipe refresh to that binding and attaches the presenter. Reloading runs
 * through release, which both onResume and the retry action call, so a new request starts on every
 * resume. The binding and the presenter are lateinit, so touching them before onCreateView and
 * onAttach have run fails.
 */
package settings.requestable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.ValuesView
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import binding.FragmentBinding
import com.google.android.material.appbar.AppBarLayout
import containers.BindingContainerContentBinding
import app.ui.helpers.changeVisibility
import app.ui.helpers.applyStatusBarTheme
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme
import views.ViewUtils as ViewFinder

class RequestableSettingsFragment : BaseMainFragment(), BaseView {

    /**
     * Created in onAttach, attached in onActivityCreated and detached in onDestroyView, so between
     * onDestroyView and the next onActivityCreated it has no view.
     */
    lateinit var presenter: DownloadAction

    /**
     * Assigned only at the end of onCreateView, after every view lookup has succeeded.
     */
    lateinit var binding: FragmentBinding

    override val titleResId: Int = R.string.settings_title

    /**
     * Handed out by getDefaultAction; because it goes through release, a retry reloads only while
     * the fragment is resumed.
     */
    val retryAction: () -> Unit = { release() }

    override fun getDefaultAction(): () -> Unit = retryAction

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so the binding is already set; the back arrow hands off to the
        // activity's back handling.
        binding.appTopBarView.setTitleResource(titleResId) { activity?.onBackPressed() }
        // A pull to refresh asks the presenter for new settings; the spinner is stopped only when
        // setContentVisibility runs.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.updateSettings() }
        // Attached last, after both listeners are in place.
        presenter.attach(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Android calls onAttach before onCreateView and onActivityCreated, so the presenter and
        // the inherited fields set here are ready when those run. The cast fails if the
        // application is not a BaseApp.
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.errorHandler()
        presenter = DownloadAction(component.legalInteractorProvider.get())
    }

    // Looks up every required view and reports the first one that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings_requestable, container, false)
        // missingId always holds the ID of the view being looked up. When a lookup returns null,
        // control falls out of the nested ifs to the throw at the end, which names that ID. For
        // example, if the progress bar is absent, missingId is R.id.progressBar when the throw
        // runs.
        var missingId = R.id.appTopBarLayout
        if (ViewFinder.findChildView<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
            missingId = R.id.appTopBarView
            val appTopBarView = ViewFinder.findChildView<AppTopBarView>(view, R.id.appTopBarView)
            if (appTopBarView != null) {
                missingId = R.id.bindingContainerContentVG
                val contentView = ViewFinder.findChildView<View>(view, R.id.bindingContainerContentVG)
                if (contentView != null) {
                    // These casts throw ClassCastException rather than the missing-view error if
                    // the layout uses other view types.
                    val contentLayout = contentView as LinearLayout
                    val valuesView = ViewFinder.findChildView<ValuesView>(contentView, R.id.valuesVV)
                    // valuesVV lives inside the content container, so it is searched for there and
                    // reported here rather than through missingId.
                    if (valuesView == null) {
                        val resourceName = contentView.resources.getResourceName(R.id.valuesVV)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val content = BindingContainerContentBinding(contentLayout, 0, valuesView)
                    val rootLayout = view as RelativeLayout
                    missingId = R.id.emptyData
                    val emptyData = ViewFinder.findChildView<TextView>(view, R.id.emptyData)
                    if (emptyData != null) {
                        missingId = R.id.globalErrorView
                        val globalErrorView = ViewFinder.findChildView<GlobalErrorView>(view, R.id.globalErrorView)
                        if (globalErrorView != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewFinder.findChildView<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                missingId = R.id.swipeRefreshLayout
                                val swipeRefreshLayout =
                                    ViewFinder.findChildView<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                                if (swipeRefreshLayout != null) {
                                    // The root RelativeLayout fills two positions of the binding.
                                    binding = FragmentBinding(
                                        rootLayout,
                                        appTopBarView,
                                        content,
                                        rootLayout,
                                        emptyData,
                                        globalErrorView,
                                        progressBar,
                                        swipeRefreshLayout,
                                    )
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for every failed lookup except valuesVV.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the attach in onActivityCreated.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers a reload through release.
        release()
    }

    override fun release() {
        super.release()
        // Skips the reload when the fragment is not resumed, for example a retry that fires while
        // it is paused. When the reload does run, the global error view is hidden after the
        // request starts.
        if (resumed) {
            presenter.updateSettings()
            errorInternetConnectionView?.visibility = View.GONE
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)

        binding.appTopBarView.applyTheme(theme)
        binding.content.valuesView.setTheme(theme)
        // The root and the content container get the same background color from the theme.
        binding.rootLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
        binding.content.container.setBackgroundColor(theme.getBackgroundColor(requireContext()))
    }

    // Shows only the views whose flag is set and stops the refresh indicator.
    fun setContentVisibility(
        showRefresh: Boolean = false,
        showContent: Boolean = false,
        showEmptyData: Boolean = false,
        showProgress: Boolean = false,
    ) {
        with(binding.swipeRefreshLayout) {
            isRefreshing = false
            // Each flag is passed twice to changeVisibility; with no arguments, all four flags are
            // false.
            changeVisibility(showRefresh, showRefresh)
        }
        binding.content.container.changeVisibility(showContent, showContent)
        binding.emptyData.changeVisibility(showEmptyData, showEmptyData)
        binding.progressBar.changeVisibility(showProgress, showProgress)
    }

    /**
     * The base view's title slot is backed by the empty-data text view.
     */
    override val titleView: TextView get() = binding.emptyData

    /**
     * release reaches this view through a safe call.
     */
    override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalErrorView

    override val progressBar: ProgressBar get() = binding.progressBar
}
