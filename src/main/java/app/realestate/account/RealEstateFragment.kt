/*
 * Shows a tab's real estate screen with pull-to-refresh, a column view, an empty-data text and a
 * progress bar, and drives it through RealEstatePresenter. onAttach pulls dependencies from the
 * application component and builds the presenter. onCreateView inflates the layout and packs the
 * required child views into `binding`. onActivityCreated then wires refresh, sets up the host's
 * action button, attaches the presenter and starts the first load. showState switches which of the
 * bound views are visible.
 */
package app.realestate.account

import vote.result.TypedPayload
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.RealEstateColumnView
import themes.Theme
import app.ui.binding.ComponentContainer
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.changeVisibility
import androidx.viewbinding.ViewBindings.findChildViewById as findViewByIdRecursive
import ru.selratra.sdk.uikit.view.GlobalErrorView

class RealEstateFragment : BaseMainFragment(), BaseView {

    /**
     * Reads the lateinit `binding`, so using it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    override val progressBar: ProgressBar? get() = binding.progressBar as ProgressBar

    /**
     * Set by RealEstateTabsFragment.createTabs. The lambda resolves the host when it is called,
     * and while it is null the action-button setup is skipped.
     */
    var tabsHost: (() -> RealEstateTabsFragment)? = null

    val titleRes = R.string.real_estate_title

    /**
     * Click handler that onActivityCreated attaches to the host's action button.
     */
    val openAddRealEstate: () -> Unit = { setLeftButton(TypedPayload(2)) }

    /**
     * Assigned in onCreateView. Every view accessor here casts one of its fields back to the
     * concrete widget type.
     */
    lateinit var binding: ComponentContainer

    override val titleResId: Int get() = titleRes

    lateinit var presenter: RealEstatePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.sharedPreferencesManagerProvider.get()
        supportPresenter = appComponent.provideSupportPresenter()
        // The presenter is built here, before onActivityCreated attaches it and loads.
        presenter = RealEstatePresenter(appComponent.realEstateInteractorProvider.get())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_real_estate, container, false)
        val root = contentView as RelativeLayout
        // Each lookup throws NullPointerException naming the missing resource if the layout lacks
        // that view. The global error view is checked but not kept.
        val emptyData = findViewByIdRecursive<TextView>(contentView, R.id.emptyData) ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(R.id.emptyData)}")
        findViewByIdRecursive<GlobalErrorView>(contentView, R.id.globalErrorView) ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(R.id.globalErrorView)}")
        val progressBar = findViewByIdRecursive<ProgressBar>(contentView, R.id.progressBar) ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(R.id.progressBar)}")
        val realEstateColumnView = findViewByIdRecursive<RealEstateColumnView>(contentView, R.id.realEstateColumnView) ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(R.id.realEstateColumnView)}")
        val swipeRefresh = findViewByIdRecursive<SwipeRefreshLayout>(contentView, R.id.swipeRefresh) ?: throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(R.id.swipeRefresh)}")
        // The root is passed twice, and onThemeApplied later reads `binding.container` as a
        // RelativeLayout.
        binding = ComponentContainer(root, root, emptyData, progressBar, realEstateColumnView, swipeRefresh, 15)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener {
            // Pulling to refresh loads in the refresh spinner state, keeping the content shown.
            presenter.load(5)
        }
        // Shows the host's action button with the add label and click handler. Nothing happens if
        // `tabsHost` is null or the host has no action button.
        tabsHost?.invoke()?.actionButton?.apply {
            text = getString(R.string.action_real_estate_add)
            changeVisibility(this, true, true)
            setOnClickListener { openAddRealEstate() }
        }
        // Attaching first gives the presenter this fragment before the initial load(1) request is
        // issued.
        presenter.attach(this)
        presenter.load(1)
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // The status bar is themed only while an activity is attached.
        activity?.let { it.applyStatusBarTheme(theme) }
        (binding.container as RelativeLayout).setBackgroundColor(theme.getBackgroundColor(requireContext()))
    }

    /**
     * Every flag defaults to false, so a call hides whatever it does not name. For example,
     * showState(showProgress = true) stops the refresh spinner, hides the swipe container, columns
     * and empty text, and shows only the progress bar.
     */
    fun showState(
        showContent: Boolean = false,
        refreshing: Boolean = false,
        showColumns: Boolean = false,
        showEmpty: Boolean = false,
        showProgress: Boolean = false
    ) {
        (binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(refreshing)
        changeVisibility(binding.swipeRefresh as SwipeRefreshLayout, showContent, showContent)
        changeVisibility(binding.realEstateColumnView as RealEstateColumnView, showColumns, showColumns)
        changeVisibility(binding.emptyData as TextView, showEmpty, showEmpty)
        changeVisibility(binding.progressBar as ProgressBar, showProgress, showProgress)
    }
}
