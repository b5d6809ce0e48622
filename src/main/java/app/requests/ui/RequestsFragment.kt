/*
 * Shows a list of requests, built from a presenter that loads them and hands back a screen model
 * for the adapter and the action button. onAttach creates the presenter and storage, onCreateView
 * builds the binding by hand, and onActivityCreated wires the listeners, attaches the presenter
 * and starts the first load. A local broadcast receiver registered in onCreate and removed in
 * onDestroy reacts to created or updated requests. Each resume goes through release, which sets
 * the title and reloads once when the interactor's loaded flag was raised. When a screen helper is
 * set, the host's add button takes over from the fragment's own button.
 */
package app.requests.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.screens2.ListViews as FragmentRequestsBinding
import app.screens2.MultiTypeHandler
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.applyTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import views.ViewUtils
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import v4.RequestsAdapter
import app.requests.ui.RequestsEventHandler as RequestsCallback
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import requestmapper.BunchRequestsMapper
import requests.ActionPresentationModel
import requests.RequestsListPresentationModel
import app.receivers.AppBroadcastReceiver
import themes.Theme
import ru.selratra.sdk.uikit.view.GlobalErrorView

class RequestsFragment : BaseMainFragment(), BaseView {

    /**
     * Assigned in onAttach, which runs before any view callback uses it.
     */
    lateinit var presenter: RequestsPresenter

    lateinit var menuStorage: MenuStorage

    /**
     * When non-null, the helper's fragment supplies the add button used in place of the fragment's
     * own back button.
     */
    var screenHelper: RequestsScreenHelper? = null

    /** Set by the hosting container: what to do when the list asks to be closed. */
    var onCloseRequested: (() -> Unit)? = null

    /**
     * Assigned only in onCreateView; the view getters below read it, so they must not be used
     * before the view exists.
     */
    lateinit var binding: FragmentRequestsBinding

    private val retryAction = RequestsCallback(this, 0)
    /**
     * Its secondary member is what gets registered for broadcasts, and its primary member is set
     * in onCreate.
     */
    private val receiver = MultiTypeHandler(11)
    /**
     * Returned as the default action by getDefaultAction.
     */
    private val clickListener = RequestsNavigationAction(this, 1)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // A swipe reloads the list; the spinner is stopped later by updateVisibility.
        binding.refreshLayout.setOnRefreshListener { presenter.loadRequests() }
        val navigationAction = RequestsNavigationAction(this, 0)

        // The same navigation action serves both buttons, told apart by the second argument (0 for
        // the back button, 1 for the host's add button).
        binding.backButton.setOnClickListener(ActionClickListener(navigationAction, 0))
        binding.backButton.visibility = View.VISIBLE

        // When hosted, the host's add button replaces the fragment's own one
        screenHelper?.let { helper ->
            helper.fragment.getAddButton().apply {
                binding.backButton.visibility = View.GONE
                setOnClickListener(ActionClickListener(navigationAction, 1))
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the theme known at creation; onThemeApplied replaces it later and
            // rebinds the rows.
            adapter = RequestsAdapter(RequestsCallback(this@RequestsFragment, 1)).apply {
                themeProvider = theme
            }
        }
        // Attaching before loading ensures that the load result has a view to reach.
        presenter.attach(this)
        presenter.loadRequests()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        // A new presenter and mapper are created on each attach.
        presenter =
            RequestsPresenter(appComponent.requestsInteractorProvider.get(), BunchRequestsMapper())
        menuStorage = appComponent.menuStorageProvider.get()
    }

    fun showScreen(screen: RequestsListPresentationModel) {
        (binding.recyclerView.adapter as RequestsAdapter).setItems(screen.requests)
        setRequestInfo(screen.action)
    }

    fun setRequestInfo(requestInfo: ActionPresentationModel?) {
        // Shown only for a non-null model with a non-empty action: a null model or an action of ""
        // hides the button.
        val shouldShow = requestInfo != null && requestInfo.action.isNotEmpty()

        binding.backButton.setVisibilityGoneAnimatedDefault(shouldShow, shouldShow)

        screenHelper?.let { helper ->
            helper.fragment.getAddButton()
                .apply {
                    // When hosted, the fragment's own button always stays hidden and the host's
                    // add button follows shouldShow instead.
                    binding.backButton.setVisibilityGoneAnimatedDefault(false, false)
                    setVisibilityGoneAnimatedDefault(shouldShow, shouldShow)
                }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The theme is resolved here, before onCreateView and onActivityCreated read it.
        theme = resolveStartTheme()
        // The primary callback is set before registration, so a broadcast that arrives early finds
        // it in place.
        receiver.primary = RequestsCallback(this, 2)
        LocalBroadcastManager.getInstance(BaseApp.appContext())
            .registerReceiver(receiver.secondary as AppBroadcastReceiver, IntentFilter("action_request_create_or_update"))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_requests, group, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.addButton
        val addButton = ViewUtils.findChildViewById(view, R.id.addButton) as ImageButton?
        if (addButton != null) {
            // The root is cast before any child is checked, and it is passed twice to the binding.
            val root = view as RelativeLayout
            missingId = R.id.emptyData
            val emptyData = ViewUtils.findChildViewById(view, R.id.emptyData) as TextView?
            if (emptyData != null) {
                missingId = R.id.globalErrorView
                val globalErrorView = ViewUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
                if (globalErrorView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewUtils.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.requestInfoScrollView
                        val requestInfoScrollView =
                            ViewUtils.findChildViewById(view, R.id.requestInfoScrollView) as NestedScrollView?
                        if (requestInfoScrollView != null) {
                            missingId = R.id.requestsRecyclerView
                            val requestsRecyclerView =
                                ViewUtils.findChildViewById(view, R.id.requestsRecyclerView) as RecyclerView?
                            if (requestsRecyclerView != null) {
                                missingId = R.id.swipeRefreshLayout
                                val swipeRefreshLayout =
                                    ViewUtils.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (swipeRefreshLayout != null) {
                                    binding = FragmentRequestsBinding(
                                        root,
                                        addButton,
                                        root,
                                        emptyData,
                                        globalErrorView,
                                        progressBar,
                                        requestInfoScrollView,
                                        requestsRecyclerView,
                                        swipeRefreshLayout
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same receiver object that was registered in onCreate, so the pair must
        // stay in onCreate and onDestroy.
        LocalBroadcastManager.getInstance(BaseApp.appContext()).unregisterReceiver(receiver.secondary as AppBroadcastReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches because the views are gone; onActivityCreated attaches again when a new view is
        // built.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs the title and reload logic in release.
        release()
    }

    override fun release() {
        super.release()
        // The title is set only when storage has one for "requests" and the host is a
        // MainActivity.
        menuStorage.getTitle("requests")?.let {
            ((activity as? MainActivity)?.setTitle(it))
        }

        // The loaded flag is read and then reset, so a single raised flag causes exactly one
        // reload, and the internet error view is hidden with it.
        if (isResumed) {
            // The flag is consumed: reload only once after requests changed
            val interactor = presenter.requestsUseCase
            val shouldReload = interactor.loaded
            interactor.loaded = false
            if (shouldReload) {
                presenter.loadRequests()
                errorInternetConnectionView?.visibility = View.GONE
            }
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        // The background uses the fragment's stored theme field, while the back button and adapter
        // use the passed theme.
        binding.layout.applyBackgroundTheme(this.theme)

        binding.backButton.applyTheme(theme)

        (binding.recyclerView.adapter as RequestsAdapter).apply {
            themeProvider = theme
        }
        .notifyDataSetChanged()
    }

    override val titleView: TextView
        get() = binding.titleText

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalError

    override fun getDefaultAction(): () -> Unit {
        // An unchecked cast: it only works if the navigation action is itself a function of no
        // arguments.
        return clickListener as () -> Unit
    }

    override fun showErrorInternetConnection() {
        // Shows only the refresh layout and hides the list, title and progress bar before the base
        // class shows the error.
        updateVisibility(this, true)
        super.showErrorInternetConnection()
    }

    override val progressBar: ProgressBar
        get() = binding.progressBar

    companion object {
        /**
         * Each flag shows or hides one view, and omitted flags default to false and hide it. A
         * call with only isLoaded true, as in showErrorInternetConnection, leaves just the refresh
         * layout visible.
         */
        fun updateVisibility(
            fragment: RequestsFragment,
            isLoaded: Boolean = false,
            hasData: Boolean = false,
            isEmpty: Boolean = false,
            isLoadingData: Boolean = false
        ) = fragment.binding.run {
            refreshLayout.apply {
                setVisibilityGoneAnimatedDefault(isLoaded, isLoaded)
                // The refresh spinner is stopped on every call, whatever the flags are.
                isRefreshing = false
            }
            recyclerView.setVisibilityGoneAnimatedDefault(hasData, hasData)
            titleText.setVisibilityGoneAnimatedDefault(isEmpty, isEmpty)
            progressBar.setVisibilityGoneAnimatedDefault(isLoadingData, isLoadingData)
        }
    }
}
