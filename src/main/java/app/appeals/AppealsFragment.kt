/*
 * Shows the user's appeals in a list and keeps that list current. onAttach builds the presenter
 * from the application's component. onCreate registers a local broadcast receiver for
 * "action_appeal_create_or_update". onCreateView binds the views by hand. onActivityCreated wires
 * pull-to-refresh, the list adapter and the add button, then attaches the presenter and starts the
 * first load. Every resume re-runs release, which sets the title and reloads once when the
 * interactor's uploaded flag is set. Members that touch binding need onCreateView to have run
 * first.
 */
package app.appeals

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
import androidx.viewbinding.ViewBindings

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import appeals.list.AppealsListAdapter as AppealsAdapter
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.receivers.AppBroadcastReceiver
import app.screens2.ListViews as FragmentAppealsBinding
import host.AppealsHost
import listeners.RefreshListener
import mappers.ScreenAppealsMapper
import cybenex.AppealsData as APAppeals
import broadcast.ReceiverHolder
import java.util.ArrayList
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisible
import app.ui.helpers.updateFabImage
import app.appeals.AppealsUiAction as AppealsCallback
import app.appeals.AppealsRefreshAction as AppealsAction
import app.appeals.RetryClickListener as ActionClickListener

class AppealsFragment : BaseMainFragment(), BaseView {

    lateinit var presenter: AppealsPresenter

    lateinit var menuStorage: MenuStorage

    /**
     * When set, the host's header button replaces this fragment's own add button, both in
     * onActivityCreated and in updateEmptyState.
     */
    var host: AppealsHost? = null

    /** Set by the hosting tabs screen: tells whether its toolbar may expand. */
    var callback: (() -> Boolean)? = null

    val appealsCallback = AppealsCallback(this, 1)

    val receiverHolder = ReceiverHolder(29)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the application is not a BaseApp.
        val baseApp = requireActivity().application as BaseApp
        val component = baseApp.appComponent()

        sharedPreferencesManager = component.authDataManagerProvider.get()
        supportPresenter = component.supportPresenter()

        val interactor = component.appealsInteractorProvider.get()
        val uiMapper = ScreenAppealsMapper()
        val authManager = component.authDataManagerProvider.get()

        // Built here because onAttach runs before onCreate, so the presenter exists before
        // onActivityCreated attaches the view and loads.
        presenter = AppealsPresenter(interactor, uiMapper, authManager)

        menuStorage = component.menuStorageProvider.get()
    }

    /**
     * Relies on onActivityCreated having installed an AppealsAdapter; before onCreateView, the
     * lateinit binding throws instead.
     */
    fun appeals(appeals: ArrayList<*>) {
        val adapter = binding.recyclerView.adapter as AppealsAdapter
        adapter.setItems(appeals)
    }

    override fun showErrorInternetConnection() {
        // With only the first argument set, the refresh layout stays visible and the list, title
        // and progress bar are hidden before the base class shows its error view.
        updateViews(true)
        super.showErrorInternetConnection()
    }

    lateinit var binding: FragmentAppealsBinding

    val reloadCallback = AppealsAction(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = resolveStartTheme()

        // The callback is set before registering, so a broadcast delivered right after
        // registration already has a handler. The receiver lives from onCreate to onDestroy, which
        // is longer than the view.
        receiverHolder.callback = AppealsCallback(this, 0)
        LocalBroadcastManager.getInstance(BaseApp.appContext())
            .registerReceiver(receiverHolder.receiver as AppBroadcastReceiver, IntentFilter("action_appeal_create_or_update"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(BaseApp.appContext())
            .unregisterReceiver(receiverHolder.receiver as AppBroadcastReceiver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.refreshLayout.setOnRefreshListener(RefreshListener(15, this))

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The adapter takes the fragment's theme at creation; onThemeApplied updates it later.
            adapter = AppealsAdapter(AppealsCallback(this@AppealsFragment, 2)).apply { theme = this@AppealsFragment.theme }
        }

        // A single add action serves both buttons. The fragment's own button is shown by default,
        // but with a host it is hidden, and the host header button gets the action wrapped with 1
        // instead of 0.
        val addAction = AppealsAction(this, 1)
        binding.backButton.setOnClickListener(ActionClickListener(addAction, 0))
        binding.backButton.visibility = View.VISIBLE

        host?.apply {
            val abtn = header.getTurnOffNotifications()
            binding.backButton.visibility = View.GONE
            abtn.setOnClickListener(ActionClickListener(addAction, 1))
        }

        // The view is attached before loading so results have a target; onDestroyView detaches it.
        presenter.attachView(this)
        presenter.loadAppeals()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_appeals, container, false)
        // id is updated before each lookup, so the exception below names the first missing view.
        // For example, if progressBar is absent, id holds R.id.progressBar and the message ends
        // with that view's resource name.
        var id = R.id.addButton
        val addButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.addButton)
        if (addButton != null) {
            id = R.id.appealsRecyclerView
            val appealsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.appealsRecyclerView)
            if (appealsRecyclerView != null) {
                id = R.id.containerAppealsScrollView
                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.containerAppealsScrollView)
                if (scrollView != null) {
                    // The layout's root must be a RelativeLayout or this cast throws; it is passed
                    // to the binding twice.
                    val root = view as RelativeLayout
                    id = R.id.emptyData
                    val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                    if (emptyData != null) {
                        id = R.id.globalErrorView
                        val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                        if (globalErrorView != null) {
                            id = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                id = R.id.swipeRefreshLayout
                                val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                                if (swipeRefreshLayout != null) {
                                    binding = FragmentAppealsBinding(root, addButton, appealsRecyclerView, scrollView, root, emptyData, globalErrorView, progressBar, swipeRefreshLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every call stops the refresh spinner. With no arguments, only the refresh layout is shown;
     * each flag shows or hides exactly one view.
     */
    fun updateViews(isRefreshVisible: Boolean = true, isListVisible: Boolean = false, isTitleVisible: Boolean = false, isProgressVisible: Boolean = false) {
        binding.apply {
            with(refreshLayout) { isRefreshing = false; setVisible(isRefreshVisible, isRefreshVisible) }
            recyclerView.setVisible(isListVisible, isListVisible)
            titleText.setVisible(isTitleVisible, isTitleVisible)
            progressBar.setVisible(isProgressVisible, isProgressVisible)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /**
     * The default action is the reload callback built with 0, which is separate from the add
     * action built in onActivityCreated.
     */
    override fun getDefaultAction(): () -> Unit {
        return reloadCallback as () -> Unit
    }

    override fun onResume() {
        super.onResume()
        // Title and outdated-list checks therefore repeat on every resume, not only the first.
        release()
    }

    override fun release() {
        super.release()

        val titleApp = menuStorage.getTitle("appeals")
        // The title is set only when storage has one under "appeals" and the activity is a
        // MainActivity.
        if (titleApp != null) ((activity as? MainActivity))?.setTitle(titleApp)

        // If the fragment is not visible, the uploaded flag stays set, so a later resume can still
        // trigger the reload.
        if (isVisible) {
            // Reload once if the interactor flagged the list as outdated.
            val interactor = presenter.useCase
            val needsRefresh = interactor.uploaded
            // Clearing the flag before loading makes each time it is set produce one reload.
            interactor.uploaded = false
            if (needsRefresh) {
                presenter.loadAppeals()
            }
        }
    }

    fun updateEmptyState(appeals: APAppeals?) {
        // True when appeals is non-null and its count has a nonzero length; null gives false and
        // hides the button.
        val isEmpty = appeals != null && appeals.count.length > 0
        binding.backButton.setVisible(isEmpty, isEmpty)
        host?.apply {
            val abtn = header.getTurnOffNotifications()
            // With a host, the fragment's own button is always hidden and the header button takes
            // the computed visibility.
            binding.backButton.setVisible(false, false)
            abtn.setVisible(isEmpty, isEmpty)
        }
    }

    public override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        binding.layout.applyBackgroundTheme(theme)
        with(binding.backButton) { updateFabImage(theme) }
        // notifyDataSetChanged rebinds every row so existing items pick up the new theme.
        with(binding.recyclerView.adapter as AppealsAdapter) { this.theme = theme; notifyDataSetChanged() }
    }

    /**
     * These overrides read binding, so base-class use before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override val titleView: TextView
        get() = binding.titleText

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalError

    override val progressBar: ProgressBar
        get() = binding.progressBar
}
