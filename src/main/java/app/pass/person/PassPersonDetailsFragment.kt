/*
 * Shows one pass person's details as a key/value list that can be refreshed by pulling down.
 * Fragment lifecycle order matters. onAttach builds the presenter, onCreateView binds the views by
 * hand, and onActivityCreated sets the title, wires refresh and attaches the presenter before the
 * first load. The id and type for every load come from the serialized fragment argument. The
 * presenter reports progress through onStateChanged, and each numeric state is turned into one
 * combination of visible views.
 */
package app.pass.person

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.getOptions
import app.selratra.ru.selratra.domain.models.pass.getValue
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.pass.person.FragmentPassPersonDetailsBinding as FragmentNewsListBinding
import app.ui.helpers.applyStatusBarTheme
import themes.Theme
import app.ui.helpers.isVisible
import com.google.android.material.appbar.AppBarLayout
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyValueColumnListView

class PassPersonDetailsFragment : BaseMainFragment(), AppealFormFragment {

    /**
     * Resolved on first use. It is null when there are no arguments or the stored object is
     * another type, and then loadDetails never calls its action.
     */
    private val args: CalendarDialogArg? by lazy {
        arguments?.getSerializable(CalendarDialogArg.KEY) as? CalendarDialogArg
    }
    /**
     * Assigned in onCreateView. Reading it before then, or through a getter below before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewsListBinding
    lateinit var presenter: PassPersonDetailsPresenter
    override val titleRes: Int = R.string.pass_person_creating_title
    /**
     * Repeats the same request as pull-to-refresh, reading id and type from the arguments again.
     */
    override val retryAction: () -> Unit = {
        loadDetails { id, type -> presenter.loadDetails(id, type) }
    }

    /**
     * The presenter is attached before the first load is requested. updateTitle runs first, so it
     * sees whatever keyValues the presenter already holds at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateTitle()
        binding.swipeRefresh.setOnRefreshListener {
            loadDetails { id, type -> presenter.loadDetails(id, type) }
        }
        presenter.attach(this)
        loadDetails { id, type -> presenter.loadDetails(id, type) }
    }

    /**
     * Builds the top bar title from the presenter's "type" and "number" entries, and the back
     * action delegates to the activity.
     */
    fun updateTitle() {
        val title = StringBuilder()
        val type = presenter.keyValues.firstOrNull { it.key == "type" }
        type?.let { title.append(it.value) }
        val number = presenter.keyValues.firstOrNull { it.key == "number" }
        // The number is added only after a non-empty type. Type "Guest" with number "15" gives
        // "Guest №15", but a number with no type gives an empty title.
        if (title.isNotEmpty()) {
            if (number != null && number.value.isNotEmpty()) {
                title.append(" №").append(number.value)
            }
        }
        binding.appTopBarView.configure(title = title.toString()) { requireActivity().onBackPressed() }
    }

    /**
     * onAttach runs before onCreateView and onActivityCreated, so the presenter and injected
     * managers exist by the time those methods use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.preferencesProvider.get()
        supportPresenter = appComponent.supportPresenter()
        presenter = PassPersonDetailsPresenter(
            catalogInteractor = appComponent.catalogInteractorProvider.get()
        )
    }

    /**
     * Takes the type from the options of the "id" entry and the id from its value parsed as Long.
     * Value "42" with type "x" calls action(42, "x"). A non-numeric value or a missing type calls
     * nothing.
     */
    fun loadDetails(action: (Long, String) -> Unit) {
        args?.keyValues?.let {
            val type = it.getOptions("id")?.type
            if (type != null) {
                args?.keyValues?.getValue("id")?.toLongOrNull()?.let { id ->
                    action(id, type)
                }
            }
        }
    }

    /**
     * Binds views by hand. Each required child is checked in a fixed order, and missingId tracks
     * the one being checked. The first lookup that returns null skips to the exception at the end.
     * Some checked views are not stored in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pass_person_details, container, false)
        // id of the view currently being looked up, reported if it is missing
        var missingId = R.id.actionButton
        if (ViewBindings.findChildViewById<AppCompatButton>(view, R.id.actionButton) != null) {
            missingId = R.id.appNotificationView
            if (ViewBindings.findChildViewById<AppNotificationView>(view, R.id.appNotificationView) != null) {
                missingId = R.id.appTopBarLayout
                if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
                    missingId = R.id.appTopBarView
                    val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
                    if (appTopBarView != null) {
                        missingId = R.id.containerActionVG
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerActionVG) != null) {
                            // The layout root must be a RelativeLayout, or this cast throws. The
                            // same root fills two binding slots below.
                            val root = view as RelativeLayout
                            missingId = R.id.contentVG
                            val contentVG = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.contentVG)
                            if (contentVG != null) {
                                missingId = R.id.emptyData
                                val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                                if (emptyData != null) {
                                    missingId = R.id.globalErrorView
                                    val globalErrorView =
                                        ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                                    if (globalErrorView != null) {
                                        missingId = R.id.keyValuesColumnListView
                                        val keyValuesColumnListView = ViewBindings.findChildViewById<KeyValueColumnListView>(
                                            view, R.id.keyValuesColumnListView
                                        )
                                        if (keyValuesColumnListView != null) {
                                            missingId = R.id.progressBar
                                            val progressBar =
                                                ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                            if (progressBar != null) {
                                                missingId = R.id.swipeRefresh
                                                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                                    view, R.id.swipeRefresh
                                                )
                                                if (swipeRefresh != null) {
                                                    binding = FragmentNewsListBinding(
                                                        root, appTopBarView, root, contentVG, emptyData,
                                                        globalErrorView, keyValuesColumnListView, progressBar,
                                                        swipeRefresh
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
        }
        // Reached only when a lookup failed. The exception names the resource of the view that was
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * States 2 and 3 produce the same view. A state number not listed here changes nothing.
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            1 -> setContentVisibility(isProgressVisible = true)
            2 -> setContentVisibility(isSwipeVisible = true, isEmptyVisible = true)
            3 -> setContentVisibility(isSwipeVisible = true, isEmptyVisible = true)
            4 -> setContentVisibility(isSwipeVisible = true, isContentVisible = true)
            // While refreshing, content stays visible only if it was already visible. Refreshing
            // over loaded data keeps the list, but refreshing after an empty or error view shows
            // only the spinner area.
            5 -> setContentVisibility(
                isSwipeVisible = true,
                isSwipeRefreshing = true,
                isContentVisible = binding.contentVG.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Applies the theme to the status bar, top bar, background and list. It needs binding, so it
     * must not run before onCreateView.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        binding.run {
            appTopBarView.applyTheme(theme)
            root.setBackgroundColor(theme.getBackgroundColor(requireContext()))
            keyValuesColumnListView.applyTheme(theme)
        }
    }

    /**
     * Every flag defaults to false, so any view not named in a call is hidden and refreshing
     * stops. State 1 shows only the progress bar.
     */
    fun setContentVisibility(
        isSwipeVisible: Boolean = false,
        isSwipeRefreshing: Boolean = false,
        isContentVisible: Boolean = false,
        isEmptyVisible: Boolean = false,
        isProgressVisible: Boolean = false
    ) {
        binding.run {
            swipeRefresh.isRefreshing = isSwipeRefreshing
            swipeRefresh.isVisible(isSwipeVisible)
            contentVG.isVisible(isContentVisible)
            emptyData.isVisible(isEmptyVisible)
            progressBar.isVisible(isProgressVisible)
        }
    }

    /**
     * Exposes the bound views to the base fragment. They are valid only after onCreateView has set
     * binding.
     */
    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalErrorView

    override val progressBar: ProgressBar get() = binding.progressBar
}
