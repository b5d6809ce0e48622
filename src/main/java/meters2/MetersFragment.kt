/*
 * Shows a meters screen with two lists, one for meters and one for messages, plus a loading
 * container, an empty text, an error view and an optional action view. onAttach builds the
 * presenter and menu storage from the application component, and onCreate picks the theme.
 * onCreateView binds the layout, and onActivityCreated wires the listeners, attaches the presenter
 * and starts the meters request. The presenter then drives the screen through showState, which
 * turns an integer code into a set of visible views via setLoadingState, and through showMeters,
 * which fills both adapters. binding, actionView and theme are shared by all of these, so
 * onCreateView must run before anything reads binding.
 */
package meters2

import app.ui.util.a_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.meters.MeterAdapter
import app.meters.MeterMessageAdapter
import app.meters.mapping.MeterMapper
import app.model.presentation.MetersPresentationModel
import app.requests.ui.TaskDispatcher
import app.screens2.FragmentMetersBinding as FragmentNewsListBinding
import app.screens2.LoadingContainerBinding
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimated
import meters.CameraPermissionAction
import clicks.NotificationStatusAction as ClickDispatchListener
import requestedit.MainNavigationClickListener
import modules.ResourceModule as ContextModule
import themes.LightTheme
import themes.Theme
import ru.selratra.sdk.uikit.view.GlobalErrorView

class MetersFragment : BaseMainFragment(), BaseView {

    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentNewsListBinding
    /**
     * Created in onAttach, attached in onActivityCreated and detached in onDestroyView.
     */
    lateinit var presenter: MetersPresenter

    /**
     * Assigned in onAttach; release reads it to pick the toolbar title.
     */
    lateinit var menuStorage: MenuStorage
    /**
     * Must be set before onActivityCreated to yield actionView; if it is null, actionView stays
     * null and every actionView call below is skipped by its safe call.
     */
    var viewProvider: CameraPermissionAction? = null

    private var actionView: View? = null

    val clickListener = CalendarDialogArg(this, 0)
    val refreshListener = CalendarDialogArg(this, 1)
    /**
     * Holds the last code passed to showState, and stays null until the first call.
     */
    var state: Int? = null
    /**
     * getDefaultAction returns this object cast to a function.
     */
    private val callbacks = ActionHandler(this, 2)

    /**
     * Runs after onCreateView, so binding is ready here. The adapters are installed before the
     * presenter is attached, because showMeters and onThemeApplied cast them back to their
     * concrete types.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Resolved before the binding block so that the click listener set further down can reach
        // it.
        actionView = viewProvider?.invoke() as View?

        binding.apply {
            swipeRefresh.setOnRefreshListener(
                TaskDispatcher(
                    26,
                    this@MetersFragment
                )
            )

            messagesRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Starts with a fixed LightTheme; showMeters and onThemeApplied later replace it
                // with the current theme.
                adapter = MeterMessageAdapter().apply { theme = LightTheme() }
            }

            metersRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Uses the theme chosen in onCreate. showMeters casts this adapter back to
                // MeterAdapter, so changing its type breaks that cast.
                adapter = MeterAdapter(
                    ActionHandler(this@MetersFragment, 0),
                    ActionHandler(this@MetersFragment, 1)
                ).apply { theme = this@MetersFragment.theme }
            }


        }

        // Does nothing when viewProvider produced no view.
        actionView?.setOnClickListener(
            ClickDispatchListener(
                10,
                this@MetersFragment
            )
        )

        binding.bindingContainerLoadingVG.primary.setOnClickListener(
            MainNavigationClickListener(
                0
            )
        )

        // Attached before the request is sent, so the view is in place for anything the request
        // triggers.
        presenter.attach(this)

        // Show the loading state and request the meters
        val metersPresenter = presenter
        // Tab 1 is selected first; the request and two PresenterCallback objects, built with codes
        // 0 and 2, are then handed to safeSubscribe.
        metersPresenter.setSelectedTab(1)
        metersPresenter.safeSubscribe(
            metersPresenter.buildMetersRequest(),
            PresenterCallback(metersPresenter, 0),
            PresenterCallback(metersPresenter, 2)
        )
    }

    /**
     * Runs before onActivityCreated, so presenter and menuStorage already exist when that method
     * uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the application is not a BaseApp.
        val presentationComponent = (requireActivity().application as BaseApp).appComponent()

        sharedPreferencesManager = presentationComponent.sharedPrefs.get()

        supportPresenter = presentationComponent.automaticPresenter()

        presenter = MetersPresenter(
            presentationComponent.interactor.get(),
            presentationComponent.menuStorageProvider.get()
            , MeterMapper(
                ContextModule(
                    presentationComponent.appModule,
                    8,
                    false
                )
            )
        )
        this.menuStorage = presentationComponent.menuStorageProvider.get()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Set before any view exists, because onActivityCreated reads theme when it creates the
        // meters adapter.
        theme = resolveStartTheme()
    }

    /**
     * Looks up each required child in turn and builds the binding only when all of them are found.
     * Before each lookup, missingId is set to the ID about to be looked up, so the exception names
     * the first absent view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_meters, container, false)
        // Bind the views one by one, reporting the first missing one
        var missingId = R.id.bindingContainerLoadingVG
        val loadingView = a_2.o(view, R.id.bindingContainerLoadingVG)
        if (loadingView != null) {
            val loadingBinding = LoadingContainerBinding.bind(loadingView)
            // The root is cast to RelativeLayout and fills both root slots of the binding; any
            // other root type throws ClassCastException here.
            val containerScreenVG = view as RelativeLayout
            missingId = R.id.emptyTextView
            val emptyTextView = a_2.o(view, R.id.emptyTextView) as TextView?
            if (emptyTextView != null) {
                missingId = R.id.globalErrorView
                val globalErrorView = a_2.o(view, R.id.globalErrorView) as GlobalErrorView?
                if (globalErrorView != null) {
                    missingId = R.id.messagesRecyclerView
                    val messagesRecyclerView = a_2.o(view, R.id.messagesRecyclerView) as RecyclerView?
                    if (messagesRecyclerView != null) {
                        missingId = R.id.metersRecyclerView
                        val metersRecyclerView = a_2.o(view, R.id.metersRecyclerView) as RecyclerView?
                        if (metersRecyclerView != null) {
                            missingId = R.id.progressBar
                            val progressBar = a_2.o(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.swipeRefresh
                                val swipeRefresh = a_2.o(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    binding = FragmentNewsListBinding(
                                        containerScreenVG,
                                        loadingBinding,
                                        containerScreenVG,
                                        emptyTextView,
                                        globalErrorView,
                                        messagesRecyclerView,
                                        metersRecyclerView,
                                        progressBar,
                                        swipeRefresh
                                    )
                                    return containerScreenVG
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, if the progress bar is absent,
        // missingId is R.id.progressBar and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attach in onActivityCreated, so a recreated view attaches again.
        presenter.detach()
    }

    /** Hides the connection error view before a reload (TaskDispatcher's meters branch). */
    fun prepareReload() { errorInternetConnectionView?.visibility = View.GONE }

    fun showMeters(metersPresentationModel: MetersPresentationModel) {
        // The action view is enabled unless every meter is locked. With two meters locked true and
        // false it is enabled; with an empty list it is disabled, since all on an empty list is
        // true.
        actionView?.isEnabled = !metersPresentationModel.meters.all { it.lock }

        binding.metersRecyclerView.run {
            // These casts rely on the adapters set in onActivityCreated.
            val adapter = adapter as MeterAdapter
            adapter.theme = theme
            adapter.setItems(metersPresentationModel.meters)
        }
        binding.messagesRecyclerView.run {
            val adapter = adapter as MeterMessageAdapter
            adapter.theme = theme
            adapter.setItems(metersPresentationModel.messages)
        }
    }

    override fun release() {
        super.release()

        // The title key is "reduced_meters" or "meters" depending on this flag. A null title
        // leaves the activity title unchanged, while torch visibility is set on any MainActivity
        // host.
        val isMeterReduced = menuStorage.isReduceMeters

        val title =
            menuStorage.getTitle(if (isMeterReduced) "reduced_meters" else "meters")

        val hostActivity = activity
        if (hostActivity is MainActivity) {
            title?.let { hostActivity.setTitle(title) }
            hostActivity.setTorchVisible(true)
        }
    }

    /**
     * Views exposed to the base class; each getter reads binding, so using one before onCreateView
     * throws.
     */
    override val titleView: TextView? get() = binding.emptyTextView
    override val errorInternetConnectionView: GlobalErrorView?
        get() = binding.globalErrorView
    override fun getDefaultAction(): () -> Unit = callbacks as () -> Unit

    override val progressBar: ProgressBar? get() = binding.progressBar

    override fun showErrorInternetConnection() {
        // Switches to the empty-text layout first, so the lists are hidden before the base class
        // shows its error view.
        setLoadingState(this, showEmpty = true)
        super.showErrorInternetConnection()
    }

    /**
     * Codes 1 to 9 each set a view combination, the refresh spinner and whether the action view is
     * enabled; any other code only records state. For example, 4 and 5 share the content layout: 4
     * has the spinner off and the action enabled, while 5 has the spinner on and the action
     * disabled.
     */
    fun showState(state: Int) {
        this.state = state
        when (state) {
            1 -> {
                // Progress bar only.
                setLoadingState(this, showProgress = true)
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = false
            }
            2 -> {
                // Every flag is false, so only swipeRefresh is requested visible.
                setLoadingState(this)
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = false
            }
            3 -> {
                // Same as 2, but with the refresh spinner running.
                setLoadingState(this)
                binding.swipeRefresh.isRefreshing = true
                actionView?.isEnabled = false
            }
            4 -> {
                setLoadingState(this, showMeters = true, showAction = true, showMessages = true)
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = true
            }
            5 -> {
                setLoadingState(this, showMeters = true, showAction = true, showMessages = true)
                binding.swipeRefresh.isRefreshing = true
                actionView?.isEnabled = false
            }
            6 -> {
                // 6 and 7 show the empty text, without and with the spinner.
                setLoadingState(this, showEmpty = true)
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = false
            }
            7 -> {
                setLoadingState(this, showEmpty = true)
                binding.swipeRefresh.isRefreshing = true
                actionView?.isEnabled = false
            }
            8 -> {
                // The content layout of 4 plus the loading container's primary view, with the
                // action still enabled.
                setLoadingState(
                    this,
                    showMeters = true,
                    showAction = true,
                    showMessages = true,
                    showLoading = true
                )
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = true
            }
            9 -> {
                // Messages only, with the action disabled.
                setLoadingState(this, showMessages = true)
                binding.swipeRefresh.isRefreshing = false
                actionView?.isEnabled = false
            }
        }
    }

    /**
     * Pushes the new theme to the status bar, background, loading spinner and both adapters, and
     * calls d() on each adapter after its theme changes.
     */
    public override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.applyStatusBarTheme(theme)
        binding.containerScreenVG.applyBackgroundTheme(this.theme)

        binding.bindingContainerLoadingVG.secondary.apply {
            applyThemeToProgressBar(theme, this)
        }

        binding.messagesRecyclerView.run {
            val adapter = adapter as MeterMessageAdapter
            adapter.theme = theme
            adapter.d()
        }
        binding.metersRecyclerView.run {
            val adapter = adapter as MeterAdapter
            adapter.theme = theme
            adapter.d()
        }
    }

    companion object {
        /**
         * All flags default to false and every call sets all seven views, so any view whose flag
         * is omitted gets isVisible false. swipeRefresh gets isVisible true on every call,
         * whatever the flags.
         */
        fun setLoadingState(meterFragment: MetersFragment, showMeters: Boolean = false,
            showEmpty: Boolean = false,
            showAction: Boolean = false, showProgress: Boolean = false,
            showMessages: Boolean = false, showLoading: Boolean = false) = meterFragment.binding.run {
                        // progressBar and the loading primary view pass animated = false, while
                        // the other views pass their own show flag.
                        progressBar.setVisibilityGoneAnimated(
            isVisible = showProgress,
            animated = false,
            duration = 200
        )
        swipeRefresh.setVisibilityGoneAnimated(
            isVisible = true,
            animated = false,
            duration = 200
        )
        messagesRecyclerView.setVisibilityGoneAnimated(
            isVisible = showMessages,
            animated = showMessages,
            duration = 200
        )
        metersRecyclerView.setVisibilityGoneAnimated(
            isVisible = showMeters,
            animated = showMeters,
            duration = 200
        )
        emptyTextView.setVisibilityGoneAnimated(
            isVisible = showEmpty,
            animated = showEmpty,
            duration = 200
        )
        // Skipped when actionView is null.
        meterFragment.actionView?.setVisibilityGoneAnimated(
            isVisible = showAction,
            animated = showAction,
            duration = 200
        )
        bindingContainerLoadingVG.primary.setVisibilityGoneAnimated(
            isVisible = showLoading,
            animated = false,
            duration = 200
        )
            }
    }
}
