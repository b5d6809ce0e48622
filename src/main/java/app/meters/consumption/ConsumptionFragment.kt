/*
 * Shows one year's metered consumption as a list under a year title, with pull-to-refresh and a
 * clickable action layout. The presenter is built in onAttach from the application component. The
 * layout is bound by hand in onCreateView. onViewCreated wires the listeners, attaches the
 * presenter and subscribes it to the consumption request. The order of these lifecycle steps
 * matters: the presenter exists from onAttach, the binding from onCreateView, and the adapter that
 * showConsumption casts is only set in onViewCreated.
 */
package app.meters.consumption

import androidx.viewbinding.ViewBindings as ViewUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import modules.ResourceModule as ContextModule
import app.meters.consumption.FragmentConsumptionMetersBinding as FragmentPdfDetailsBinding
import clicks.NotificationStatusAction as ClickDispatchListener
import tg.MappedObservable
import app.requests.ui.TaskDispatcher
import chart.ConsumptionAdapter
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import meters3.MetersHistoryMapper
import app.meters.consumption.ConsumptionCallback as ConsumptionResultHandler

class ConsumptionFragment : BaseMainFragment(), BaseView {
    
    /**
     * Created in onAttach and kept for the fragment's life; onDestroyView only detaches it, and
     * onHiddenChanged reaches its use case through it.
     */
    lateinit var presenter: ConsumptionPresenter
    
    /**
     * Assigned in onCreateView; any earlier access, including from showConsumption, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPdfDetailsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the application object is a BaseApp.
        val appComponent = (requireActivity().application as BaseApp).appComponent()

        // These fields are inherited from the base fragment and are filled before the presenter is
        // built.
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()

        val appContext = appComponent.context
        presenter = ConsumptionPresenter(
            appComponent.subscriptionInteractorProvider.get(), 
            MetersHistoryMapper(appContext, ContextModule(appContext, 8, false))
        )
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_consumption_meters, container, false)
        // Each required child is looked up by id and, if absent, fails at once with a
        // NullPointerException naming the missing resource, so a layout change shows up here
        // rather than later as a null view.
        val nestedScrollView = ViewUtils.findChildViewById(view, R.id.consumptionNestedScrollView) as NestedScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.consumptionNestedScrollView))
        val appealsRecyclerView = ViewUtils.findChildViewById(view, R.id.consumptionRecyclerView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.consumptionRecyclerView))
        val constraintLayout = ViewUtils.findChildViewById(view, R.id.consumptionSelectYearConstraintLayout) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.consumptionSelectYearConstraintLayout))
        val currentYearTextView = ViewUtils.findChildViewById(view, R.id.currentYearTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.currentYearTextView))
        val emptyTextView = ViewUtils.findChildViewById(view, R.id.emptyTextView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.emptyTextView))
        // only checked for presence, not kept in the binding
        ViewUtils.findChildViewById(view, R.id.imageView2) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView2))
        val circulatWheel = ViewUtils.findChildViewById(view, R.id.progressBar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        val swipeRefreshLayout = ViewUtils.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.swipeRefresh))

        // The root must be a ConstraintLayout, or this cast throws.
        binding = FragmentPdfDetailsBinding(
            view as ConstraintLayout, 
            nestedScrollView, 
            appealsRecyclerView, 
            constraintLayout, 
            currentYearTextView,
            emptyTextView,
            circulatWheel,
            swipeRefreshLayout,
            5
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /**
     * On becoming visible, the pending flag is read and cleared before any refresh. One flagged
     * change therefore causes exactly one refresh, and later unhides do nothing until the flag is
     * set again. Hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val currentPresenter = presenter
            val interactor = currentPresenter.metersUseCase
            val needsReload = interactor.pending
            interactor.pending = false
            if (needsReload) {
                currentPresenter.refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(TaskDispatcher(3, this))

        // The list gets a vertical LinearLayoutManager and a new ConsumptionAdapter;
        // showConsumption later casts the adapter back to this type.
        with(binding.recyclerView as RecyclerView) {
            context.let {
                layoutManager = LinearLayoutManager(context)
            }
            adapter = ConsumptionAdapter()
        }

        (binding.actionLayout as ConstraintLayout).setOnClickListener(ClickDispatchListener(5, this))

        // Attaching first gives the presenter this view before it is asked for state 1 and before
        // the request is subscribed.
        presenter.attach(this)
        val currentPresenter = presenter
        currentPresenter.showState(1)
        val interactor = currentPresenter.metersUseCase
        // The API call is wrapped in error handling first and schedulers second. Its result is
        // mapped through buildChartData before it reaches the handlers.
        val source = interactor.wrapObservable(interactor.wrapCompletable(interactor.subscriptionRepository.getConsumption()))
        val mapper = currentPresenter.historyMapper
        // Both result handlers wrap the same presenter and differ only in their kind argument, 0
        // and 1.
        currentPresenter.safeSubscribe(
            MappedObservable(source, TaskDispatcher(4, mapper::buildChartData), 1),
            ConsumptionResultHandler(currentPresenter, 0),
            ConsumptionResultHandler(currentPresenter, 1)
        )
    }
    
    /**
     * Sets the title to the year followed by the localized year word; for example "2024" and a
     * resource text "year" give "2024 year". It then hands the list to the adapter. It throws if
     * called before onViewCreated has set the adapter.
     */
    fun showConsumption(currentYear: String, list: ArrayList<Any>) {
        (binding.titleView as TextView).text = "$currentYear ${getString(R.string.year)}"
        ((binding.recyclerView as RecyclerView).adapter as ConsumptionAdapter).setItems(list)
    }
}
