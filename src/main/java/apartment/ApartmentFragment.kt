/*
 * Shows apartment information as a themed key-value list with pull-to-refresh, a progress bar and
 * a global error view. onAttach builds ApartmentPresenter from the app component, onCreateView
 * binds four child views into ListScreenViews, and onActivityCreated attaches the presenter, sets
 * loading state 1 and subscribes to the repository's apartment information through the load
 * interactor. showApartmentElements fills the list, and the static applyLoadingState reads bit
 * flags to set the visibility of the refresh layout, the list and the progress bar. The presenter
 * is attached in onActivityCreated and detached in onDestroyView, so those two calls bracket the
 * view's lifetime.
 */
package apartment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.apartment.ApartmentCell
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.dispatch.DispatchLambda
import kotlin.Function0 as Action2
import app.ui.helpers.applyStatusBarTheme
import app.ui.list2.KeyValueItem
import vote.result.IdentifiedObserver
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyValueColumnListView
import app.screens2.ListScreenViews
import themes.Theme
import views.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup

class ApartmentFragment : BaseMainFragment(), BaseView {

    /**
     * Handed out by getDefaultAction, cast to a no-argument function; it is built with this
     * fragment when the fragment is constructed.
     */
    @JvmField
    val errorListener = DispatchLambda(22, this)

    /**
     * Assigned only at the end of onCreateView, once every required child is found; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListScreenViews
    /**
     * Created in onAttach, so it exists before onActivityCreated attaches it and onDestroyView
     * detaches it.
     */
    lateinit var presenter: ApartmentPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application must be a BaseApp or this cast throws ClassCastException; the component
        // supplies every dependency set here.
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        appComponent.securePrefsProvider.get().let { sharedPreferencesManager = it }
        appComponent.supportPresenter().let { supportPresenter = it }

        presenter = ApartmentPresenter(appComponent.menuLoadInteractorProvider.get())
        appComponent.menuStorageProvider.get()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The theme is resolved before any view exists, so showApartmentElements and
        // onThemeApplied can rely on it.
        theme = resolveStartTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_apartment, container, false)
        // The root must be a RelativeLayout; it is passed twice to the binding, and onThemeApplied
        // colors it through binding.layout.
        val layout = view as RelativeLayout
        // id of the view that is looked up, reported when it is missing
        var missingId = R.id.contentKeyValueList
        // Each step sets missingId before its lookup, so the exception below names the first
        // absent view; e.g. a layout lacking progressBar reports progressBar, and swipeRefresh is
        // never checked.
        val keyValueList = ViewLookup.findChildViewById<KeyValueColumnListView>(view, R.id.contentKeyValueList)
        if (keyValueList != null) {
            missingId = R.id.globalErrorView
            val globalError = ViewLookup.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
            if (globalError != null) {
                missingId = R.id.progressBar
                val progressBar = ViewLookup.findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.swipeRefresh
                    val refreshLayout = ViewLookup.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                    if (refreshLayout != null) {
                        binding = ListScreenViews(layout, layout, keyValueList, globalError, progressBar, refreshLayout)
                        return layout
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun showInternetErrorIfNeeded() {
        try {
            // The delayed post can fire after the fragment has left the resumed state, so the base
            // error display runs only while resumed, and an exception from it does not escape the
            // posted callback.
            if (isResumed) {
                super.showErrorInternetConnection()
            }
        }
        catch (ex: Exception) {
            // ignored
        }
    }

    override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalError

    override fun getDefaultAction(): () -> Unit = errorListener as () -> Unit

    override fun showErrorInternetConnection() {
        // Defers the base implementation by 500 ms through the error view's handler; if the view
        // is null nothing is posted and no error is shown.
        errorInternetConnectionView?.postDelayed({
            showInternetErrorIfNeeded()
        }, 500L)
    }

    override val progressBar: ProgressBar? get() = binding.progressBar

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        binding.refreshLayout.setOnRefreshListener(IdentifiedObserver(19, this))

        // The presenter receives this view before the loading state is set and the subscription
        // starts.
        presenter.attach(this)
        presenter.setLoadingState(1)
        presenter.loadInteractor.let {
            // The repository's apartment information is wrapped by wrapCompletable, then by
            // wrapObservable, before subscribing; the two ActionHandlers share the presenter and
            // differ only in their 0 and 1 argument.
            presenter.safeSubscribe(
                it.wrapObservable(it.wrapCompletable(it.menuRepository.apartmentInformation)),
                ActionHandler(presenter, 0),
                ActionHandler(presenter, 1)
            )
        }
    }

    fun showApartmentElements(elements: List<ApartmentCell>) {
        // Each cell becomes a KeyValueItem with its text, its detail text or an empty string when
        // that is null, and the current theme; e.g. a cell with text "Floor" and no detail gives
        // ("Floor", ""). An empty input passes an empty ArrayList.
        binding.keyValueList.setItems(ArrayList(elements.map { keyValueItem ->
            KeyValueItem(
                keyValueItem.text,
                keyValueItem.detailText ?: "",
                null, theme, null, 36
            )
        }))
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        // The background color comes from the same theme that was just applied to the status bar.
        binding.layout.setBackgroundColor(theme.getColor(requireContext()))
        // The list is themed from the theme passed in.
        binding.keyValueList.applyTheme(theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.attach in onActivityCreated.
        presenter.detach()
    }

    companion object {

        // Bits: 1 shows the refresh layout, 2 stops refreshing, 4 hides the list, 8 hides the progress bar
        @JvmStatic
        fun applyLoadingState(fragment: ApartmentFragment, state: Int) {
            // Local infix helper: true when any bit of flag is also set in the receiver.
            infix fun Int.hasState(flag: Int) = (this and flag) != 0

            val showRefresh = state hasState 1
            val hideProgress = state hasState 2
            val showContent = !(state hasState 4)
            val hideContent = state hasState 8

            // Worked example: state 3 shows the refresh layout with refreshing off and keeps the
            // list and progress bar visible; state 14 (2, 4 and 8) hides the refresh layout, the
            // list and the progress bar and turns refreshing off.
            ViewUtils.setVisible(fragment.binding.refreshLayout, showRefresh, false, 4)
            // isRefreshing is set even when the refresh layout is hidden, since bits 1 and 2 are
            // read independently.
            fragment.binding.refreshLayout.isRefreshing = !hideProgress

            ViewUtils.setVisible(fragment.binding.keyValueList, showContent, showContent, 4)
            ViewUtils.setVisible(fragment.binding.progressBar, !hideContent, !hideContent, 4)
        }
    }
}
