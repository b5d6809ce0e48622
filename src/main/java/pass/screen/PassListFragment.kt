/*
 * Shows one page-loaded list of passes for filterType, driven by a PassChecker presenter that
 * reports back through PageListView. onAttach builds the presenter, and onCreate registers two
 * local broadcast receivers that reload the list when a pass is created. onCreateView binds the
 * layout, and onActivityCreated wires swipe-to-refresh, load-more and the container's add button
 * before attaching to the presenter and queueing the first page. The presenter's state codes
 * arrive in showErrorCode, which updateViews turns into visibility of the list, empty text, swipe
 * layout and progress bar. onDestroy unregisters both receivers.
 */
package pass.screen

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.PassAction
import app.selratra.ru.selratra.domain.models.pass.PassType
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.PassListItemView
import app.pages.list.PageListView
import app.pages.list.PageListLoader
import app.pages.list.PassChecker
import app.pass.person.PassPersonUseCase
import app.screens2.MultiTypeHandler
import themes.Theme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import com.bumptech.glide.e_2
import com.google.crypto.tink.internal.r_2
import pass.PassScreenArgs
import pass.PassScreenKey
import pass.callbacks.PassValueArgs
import pass.callbacks.PassValueFragment
import ru.selratra.sdk.uikit.view.GlobalErrorView

class PassListFragment : BaseMainFragment(), PageListView {

    /**
     * Assigned in onAttach; touching it earlier throws because it is lateinit.
     */
    lateinit var presenter: PassChecker

    /**
     * Assigned only in onCreateView, after every required child view is found. Its members are
     * read through casts to the concrete view types.
     */
    lateinit var binding: r_2
    @JvmField var attachedView: View? = null
    var filterType: FilterType = FilterType.ACTIVE
    /**
     * Set by the container and resolves to the add button, which lives outside this fragment's
     * layout.
     */
    var viewProvider: (() -> View?)? = null
    override val titleResId: Int get() = R.string.pass_title

    private val createPassReceiver = MultiTypeHandler(6)
    private val createTransportPassReceiver = MultiTypeHandler(12)
    /**
     * Swipe-to-refresh reloads the list for the current filter. presenterProvider below does the
     * same reload and is what getDefaultAction hands out.
     */
    val refreshAction: () -> Unit = {
        PassChecker.reload(presenter, filterType.isActive())
    }
    val onPassCreated: (String) -> Unit = {
        createPassAction(it)
    }
    private val presenterProvider: () -> Unit = {
        PassChecker.reload(presenter, filterType.isActive())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding.v as SwipeRefreshLayout).setOnRefreshListener { refreshAction() }
        val passListItemView = binding.t as PassListItemView
        // Load-more queues a PageListLoader with 0 and true, while the initial request below uses
        // 1 and false. Both run through page.onAvailable.
        val onLoadMore: () -> Unit = { presenter.page.onAvailable { PageListLoader(presenter, 0, filterType.isActive(), true).invoke() } }
        e_2.u(passListItemView.listView) { onLoadMore() }
        attachedView = viewProvider?.invoke()
        attachedView?.setOnClickListener { ActionHandler(this, 3).invoke() }
        attachedView = viewProvider?.invoke()
        attachedView?.post {
            val nullable = attachedView
            if (nullable == null) {
                ToggleVisibility(this, presenter.pending).run()
            }
        }

        // The fragment attaches itself before the first load is queued, so the state codes from
        // that load reach showErrorCode here.
        presenter.attach(this)
        val isActive = filterType.isActive()
        // isActive is captured once for this first load. The other reloads re-read filterType each
        // time they run.
        presenter.page.onAvailable { PageListLoader(presenter, 1, isActive, false).invoke() }
    }

    /**
     * Compares the chosen title with the localized transport title. An exact match opens the
     * transport pass screen, and any other string opens the visitor PassValueFragment.
     */
    fun createPassAction(title: String) {
        val titleTransport = getString(PassType.transport.title)
        val screenKey = if (title == titleTransport) {
            PassScreenKey(PassScreenArgs(PassAction.Params.Type.transport))
        } else {
            PassValueFragment(PassValueArgs(PassAction.Params.Type.visitor))
        }
        setRightButton(screenKey)
    }

    override fun getDefaultAction(): () -> Unit {
        return presenterProvider
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity().application as BaseApp).appComponent().let {
            sharedPreferencesManager = it.securePreferencesManagerProvider.get()
            supportPresenter = it.getSupportPresenter()
            presenter = PassChecker(it.catalogInteractorProvider.get())
            PassPersonUseCase(it.catalogInteractorProvider.get())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both receivers reload the current filter's list. They are registered on the app context
        // here and unregistered in onDestroy, so they live as long as the fragment, not as long as
        // its view.
        createPassReceiver.apply {
            primary = { _: Any? ->
                PassChecker.reload(presenter, filterType.isActive())
            }
            LocalBroadcastManager.getInstance(BaseApp.appContext())
                .registerReceiver(receiver, IntentFilter("action_pass_creating"))
        }
        createTransportPassReceiver.apply {
            primary = { _: Any? ->
                PassChecker.reload(presenter, filterType.isActive())
            }
            LocalBroadcastManager.getInstance(BaseApp.appContext())
                .registerReceiver(receiver, IntentFilter("action_pass_creating_transport"))
        }
    }

    /**
     * Binds the layout by hand, checking each required child in turn. id tracks the view being
     * checked, so a missing view can be named in the error.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pass_list, container, false)
        // For example, if emptyData is absent, id still holds R.id.emptyData when the chain stops,
        // and the exception names that resource.
        var id = R.id.addButton
        if (ViewBindings.findChildViewById<ImageButton>(view, R.id.addButton) != null) {
            val root = view as RelativeLayout
            id = R.id.emptyData
            val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
            if (emptyData != null) {
                id = R.id.globalErrorView
                val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                if (globalErrorView != null) {
                    id = R.id.passListItemView
                    val passListItemView =
                        ViewBindings.findChildViewById<PassListItemView>(view, R.id.passListItemView)
                    if (passListItemView != null) {
                        id = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (progressBar != null) {
                            id = R.id.swipeRefresh
                            val swipeRefresh =
                                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                            if (swipeRefresh != null) {
                                // The root layout is passed in both of the first two positions.
                                binding = r_2(
                                    root,
                                    root,
                                    emptyData,
                                    globalErrorView,
                                    passListItemView,
                                    progressBar,
                                    swipeRefresh
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached whenever any required view is missing. It reports the view by resource name
        // rather than numeric id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the two registrations in onCreate, using the same app context.
        LocalBroadcastManager.getInstance(BaseApp.appContext()).unregisterReceiver(createPassReceiver.receiver)
        LocalBroadcastManager.getInstance(BaseApp.appContext()).unregisterReceiver(createTransportPassReceiver.receiver)
    }

    override fun showErrorCode(code: Int) {
        // Code 1 shows only the progress bar. Codes 2 and 3 show the empty text, and codes 4 and 6
        // show the list. Any other code changes nothing.
        when (code) {
            1 -> updateViews(hasProgress = true)
            2 -> updateViews(isSwipeVisible = true, hasEmptyData = true)
            3 -> updateViews(isSwipeVisible = true, hasEmptyData = true)
            4 -> updateViews(isSwipeVisible = true, hasContent = true)

            // With no items, code 5 shows the empty text and hides the list; with three items it
            // does the reverse. In both cases the spinner keeps refreshing.
            5 -> {
                val empty = presenter.items.isEmpty()
                updateViews(
                    isSwipeVisible = true,
                    isRefreshing = true,
                    hasContent = !empty,
                    hasEmptyData = empty
                )
            }
            6 -> updateViews(isSwipeVisible = true, hasContent = true)
        }
    }

    /**
     * Every view's visibility is set on each call, so any flag left at its default of false hides
     * that view.
     */
    fun updateViews(
        isSwipeVisible: Boolean = false,
        isRefreshing: Boolean = false,
        hasContent: Boolean = false,
        hasEmptyData: Boolean = false,
        hasProgress: Boolean = false
    ) {
        (binding.v as SwipeRefreshLayout).isRefreshing = isRefreshing
        (binding.v as SwipeRefreshLayout).setVisibilityGoneAnimatedDefault(
            isSwipeVisible,
            isSwipeVisible
        )
        (binding.t as PassListItemView).setVisibilityGoneAnimatedDefault(
            hasContent,
            hasContent
        )
        (binding.r as TextView).setVisibilityGoneAnimatedDefault(
            hasEmptyData,
            hasEmptyData
        )
        (binding.u as ProgressBar).setVisibilityGoneAnimatedDefault(
            hasProgress,
            false
        )
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.let { activity ->
            activity.applyStatusBarTheme(theme)
        }
        // The background colour is resolved from the theme for this context. requireContext throws
        // if the fragment is detached.
        val contentColor = theme.getBackgroundColor(requireContext())
        (binding.q as RelativeLayout).setBackgroundColor(contentColor)
    }

    /**
     * These overrides expose bound views to BaseMainFragment. Reading them before onCreateView
     * assigns binding throws.
     */
    override val errorInternetConnectionView: GlobalErrorView get() = binding.s as GlobalErrorView

    override val progressBar: ProgressBar get() = binding.u as ProgressBar
}
