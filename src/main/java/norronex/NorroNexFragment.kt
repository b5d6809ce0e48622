/*
 * Shows a yearly meter history in two modes: a list of counter data and a consumption chart list,
 * with a SwitchableView toggling between them. onAttach builds a MetersHistoryPresenter,
 * onCreateView builds the DetailViews binding by hand, and onViewCreated sets up the adapters and
 * the switch before attaching the presenter and loading history. The presenter then calls back
 * into showYearData, setStateVisibility and showErrorInternetConnection. Pull-to-refresh, the
 * default action and a flagged return to visibility all reload the history. Theme changes are
 * pushed into the switch, the selector and both adapters.
 */
package norronex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import chart.ConsumptionAdapter
import app.counter.adapters.CounterDataDelegate as CounterDataAdapter
import app.selratra.ru.selratra.presentation.ui.view.MessageView
import app.model.presentation.MessagePresentationModel
import app.screens2.DetailViews
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimated
import app.ui.list2.TextValue
import app.ui.list2.ViewMode
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import chartmappers.ChartDataMapper as ErrorScreenState
import meters3.MetersHistoryMapper
import modules.ResourceModule as ContextModule
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.SelectableItemView
import ru.selratra.sdk.uikit.view.SwitchableView
import themes.DarkTheme
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewFinder

class NorroNexFragment : BaseMainFragment(), BaseView {
    /**
     * Set in onCreateView. Most methods cast its fields to concrete view types (RecyclerView,
     * SwitchableView, SelectableItemView, MessageView), so these casts must match the layout.
     */
    lateinit var binding: DetailViews

    override val titleView: TextView get() = binding.titleText
    override val progressBar: ProgressBar get() = binding.progressBar
    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalError
    /**
     * The default action reloads with the progress bar shown, the same as a pull-to-refresh.
     */
    override fun getDefaultAction(): () -> Unit = { reloadHistory() }

    lateinit var presenter: MetersHistoryPresenter

    /**
     * Controls whether containerView is shown when onViewCreated runs.
     */
    var isLoaded = false
    /**
     * Copied into presenter.reduced just before the first loadHistory.
     */
    var isRefreshing = false
    val callback: () -> Unit = { presenter.loadHistory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved in onCreate so the theme is set before onViewCreated gives it to the adapters.
        theme = resolveStartTheme()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefs.get()
        supportPresenter = appComponent.supportPresenter()
        val appContext = appComponent.appContext
        // Each mapper gets its own ContextModule, built with identical arguments.
        presenter = MetersHistoryPresenter(
            appComponent.subscriptionInteractor.get(),
            ErrorScreenState(appContext, ContextModule(appContext, 8, false)),
            MetersHistoryMapper(appContext, ContextModule(appContext, 8, false))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_history_meters, container, false)
        // As in the other manual bindings, id tracks the current lookup so that a failure reports
        // the missing view's resource name.
        var id = R.id.consumptionRecyclerView
        val consumptionRecyclerView = ViewFinder.findChildViewById<RecyclerView>(view, id)
        if (consumptionRecyclerView != null) {
            // The root ConstraintLayout is passed to DetailViews twice.
            val root = view as ConstraintLayout
            id = R.id.emptyTextView
            val emptyTextView = ViewFinder.findChildViewById<TextView>(view, id)
            if (emptyTextView != null) {
                id = R.id.globalErrorView
                val globalErrorView = ViewFinder.findChildViewById<GlobalErrorView>(view, id)
                if (globalErrorView != null) {
                    id = R.id.historyNestedScrollView
                    val historyNestedScrollView = ViewFinder.findChildViewById<LinearLayout>(view, id)
                    if (historyNestedScrollView != null) {
                        id = R.id.historyRecyclerView
                        val historyRecyclerView = ViewFinder.findChildViewById<RecyclerView>(view, id)
                        if (historyRecyclerView != null) {
                            id = R.id.messageView
                            val messageView = ViewFinder.findChildViewById<MessageView>(view, id)
                            if (messageView != null) {
                                id = R.id.progressBar
                                val progressBar = ViewFinder.findChildViewById<ProgressBar>(view, id)
                                if (progressBar != null) {
                                    id = R.id.stateSwitchableView
                                    val stateSwitchableView = ViewFinder.findChildViewById<SwitchableView>(view, id)
                                    if (stateSwitchableView != null) {
                                        id = R.id.swipeRefresh
                                        val swipeRefresh = ViewFinder.findChildViewById<SwipeRefreshLayout>(view, id)
                                        if (swipeRefresh != null) {
                                            id = R.id.yearSelectableItemView
                                            val yearSelectableItemView =
                                                ViewFinder.findChildViewById<SelectableItemView>(view, id)
                                            if (yearSelectableItemView != null) {
                                                binding = DetailViews(
                                                    root,
                                                    consumptionRecyclerView,
                                                    root,
                                                    emptyTextView,
                                                    globalErrorView,
                                                    historyNestedScrollView,
                                                    historyRecyclerView,
                                                    messageView,
                                                    progressBar,
                                                    stateSwitchableView,
                                                    swipeRefresh,
                                                    yearSelectableItemView
                                                )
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
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter together with the view it drives.
        presenter.detach()
    }

    /**
     * Only becoming visible has an effect; hiding the fragment does nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Reload only when the interactor has flagged new data, and reset the flag
            val interactor = presenter.metersUseCase
            val needsRefresh = interactor.active
            // The flag is cleared before reloading, so showing the fragment again without a new
            // flag does not trigger a second reload.
            interactor.active = false
            if (needsRefresh) {
                presenter.reloadHistory()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A pull-to-refresh goes through reloadHistory, which also resets the swipe spinner.
        binding.refreshLayout.setOnRefreshListener(this::reloadHistory)

        // listView hosts the CounterDataAdapter used in LIST mode, and rootView hosts the
        // ConsumptionAdapter used in CHARTS mode. Each adapter gets the current theme now and
        // again in onThemeApplied.
        val listView = binding.listView as RecyclerView
        listView.layoutManager = LinearLayoutManager(listView.context)
        val counterDataAdapter = CounterDataAdapter()
        counterDataAdapter.dataSource = theme
        listView.adapter = counterDataAdapter

        val rootView = binding.rootView as RecyclerView
        rootView.layoutManager = LinearLayoutManager(rootView.context)
        val consumptionAdapter = ConsumptionAdapter()
        consumptionAdapter.theme = theme
        rootView.adapter = consumptionAdapter

        // The container's visibility follows isLoaded when the view is created.
        binding.containerView.setVisibilityGoneAnimated(isLoaded, true)

        val switchableView = binding.containerView as SwitchableView
        val startTheme = resolveStartTheme()
        val onSwitch: (ViewMode) -> Unit = { onStateSwitch(it) }
        // firstState and secondState are the two modes the click toggles between, and thirdState
        // holds the current one, starting at LIST to match the icon set below.
        val state1 = ViewMode.LIST
        val state2 = ViewMode.CHARTS
        switchableView.theme = startTheme
        switchableView.firstState = state1
        switchableView.thirdState = state1
        switchableView.secondState = state2
        switchableView.stateIcon.setImageResource(state1.iconResId)
        switchableView.updateIconColor()
        switchableView.stateContainer.setOnClickListener {
            // Toggles the current state: if it equals firstState (LIST) it becomes secondState
            // (CHARTS), otherwise it goes back to LIST. For example, LIST becomes CHARTS on the
            // first click and LIST again on the second.
            switchableView.thirdState =
                if (switchableView.thirdState == switchableView.firstState) switchableView.secondState else switchableView.firstState
            switchableView.stateIcon.setImageResource(switchableView.thirdState!!.iconResId)
            switchableView.updateIconColor()
            // Switches the visible list to match the new state; the icon and its color are updated
            // first.
            onSwitch(switchableView.thirdState!!)
        }

        // Attached before loading so that the presenter's results have a view to reach, and
        // reduced is set before loadHistory reads it.
        presenter.attach(this)
        presenter.reduced = isRefreshing
        presenter.loadHistory()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        (binding.bodyView as ViewGroup).applyBackgroundTheme(this.theme)
        (binding.containerView as SwitchableView).apply {
            this.theme = theme
            // A DarkTheme selects the dark shadowed background; any other theme selects the light
            // one.
            outerContainer.setBackgroundResource(if (theme is DarkTheme) R.drawable.background_switchable_state_with_shadow_dark else R.drawable.background_switchable_state_with_shadow)
            updateIconColor()
        }
        (binding.selectableView as SelectableItemView).applyTheme(theme)
        val counterDataAdapter = (binding.listView as RecyclerView).adapter as CounterDataAdapter
        counterDataAdapter.dataSource = theme
        // The adapters only store the theme, so notifyDataSetChanged is what rebinds the existing
        // rows with the new colors. The same applies to the consumption adapter below.
        counterDataAdapter.notifyDataSetChanged()
        val consumptionAdapter = (binding.rootView as RecyclerView).adapter as ConsumptionAdapter
        consumptionAdapter.theme = theme
        consumptionAdapter.notifyDataSetChanged()
    }

    private fun reloadHistory() {
        // The swipe spinner is stopped because the progress bar takes over.
        // setStateVisibility(progressBar = true) also hides the refresh layout, the info layout
        // and the title.
        binding.refreshLayout.isRefreshing = false
        setStateVisibility(progressBar = true)

        presenter.reloadHistory()
    }

    private fun onStateSwitch(state: ViewMode) {
        when (state) {
            ViewMode.CHARTS -> {
                // Each unnamed flag defaults to false, so CHARTS shows rootView and hides
                // listView, and LIST does the reverse.
                setContentVisibility(rootView = true)
            }

            ViewMode.LIST -> {
                setContentVisibility(listView = true)
            }
        }
    }

    // Shows only the lists passed as true, hides the others
    fun setContentVisibility(listView: Boolean = false, rootView: Boolean = false) {
        binding.listView.setVisibilityGoneAnimated(listView, listView, 300)
        binding.rootView.setVisibilityGoneAnimated(rootView, rootView, 300)
    }

    /**
     * Every flag defaults to false, so a call names only the views to show and hides the rest. For
     * example, setStateVisibility(refreshLayout = true) shows the refresh layout and hides the
     * progress bar, the info layout and the title.
     */
    fun setStateVisibility(
        progressBar: Boolean = false,
        refreshLayout: Boolean = false,
        infoLayout: Boolean = false,
        titleLayout: Boolean = false
    ) {
        binding.progressBar.setVisibilityGoneAnimated(progressBar, false, 200)
        binding.refreshLayout.setVisibilityGoneAnimated(refreshLayout, false, 200)
        binding.infoLayout.setVisibilityGoneAnimated(infoLayout, infoLayout, 200)
        binding.titleText.setVisibilityGoneAnimated(titleLayout, titleLayout, 200)
    }

    override fun showErrorInternetConnection() {
        // Leaves only the refresh layout visible before the base class shows its connection error
        // view.
        setStateVisibility(refreshLayout = true)
        super.showErrorInternetConnection()
    }

    /**
     * Fills the year selector, puts items into the list adapter and trends into the consumption
     * adapter, and then shows the message if one is given.
     */
    fun showYearData(title: String, items: ArrayList<*>, trends: ArrayList<*>, message: MessagePresentationModel?) {
        // The hint is the title, a space and the year string resource; for a title "X" it reads "X
        // " followed by that string.
        val hint = "$title ${getString(R.string.year)}"
        val positionResolver = TextValue(hint)
        val onAction: (TextValue) -> Unit = { HistoryViewCallbacks(this, 2).invoke(it) }
        val valueView = (binding.selectableView as SelectableItemView).valueView
        valueView.setTextOrHide(hint)
        // A click passes the TextValue wrapping the same hint to HistoryViewCallbacks with 2.
        valueView.setOnClickListener { onAction(positionResolver) }
        ((binding.listView as RecyclerView).adapter as CounterDataAdapter).setItems(items)
        ((binding.rootView as RecyclerView).adapter as ConsumptionAdapter).setItems(trends)

        val messageView = binding.footerText as MessageView
        // The view is hidden first so that a previous message does not stay on screen when message
        // is null.
        messageView.visibility = View.GONE
        if (message != null) {
            messageView.setVisibilityGoneAnimated(true, false)
            val content = message.type
            // A null message type is passed as an empty string.
            messageView.showMessage(message.text, message.title, content ?: "", theme)
        }
    }
}
