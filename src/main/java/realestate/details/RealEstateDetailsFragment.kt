/*
 * Shows the details of one real-estate entry. onAttach builds the presenter from the application
 * component's interactor, and onCreateView inflates the layout and gathers its required children
 * into a FragmentBinding. onActivityCreated then configures the top bar from the fragment's Arg,
 * wires the refresh and delete handlers, attaches the presenter and starts loading for the Arg's
 * account. The Android lifecycle runs these three in that order, which is what keeps the lateinit
 * presenter and binding set before they are used. onThemeApplied recolors the screen, and
 * applyVisibility switches between the list, empty, progress and refresh states.
 */
package realestate.details

import realestate.RealEstateDetailsPresenter as CacheKey
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.RealEstateColumnView
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import bindings.FragmentBinding
import views.ViewUtils as ChildViews
import com.google.android.material.appbar.AppBarLayout
import androidx.core.content.ContextCompat as ReceiverRegistry
import app.presentation.house.DispatchingTask
import r2.RealEstateInteractor
import requestedit.MainNavigationClickListener
import app.secure.SecurePrefs
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.DarkTheme
import themes.Theme
import app.ui.helpers.applyStatusBarTheme
import views.ViewUtils
import pass.ui.MenuItemValue

class RealEstateDetailsFragment : BaseMainFragment(), BaseView {

    /**
     * Set only in onCreateView once every required child is found, so reading it any earlier
     * throws.
     */
    lateinit var binding: FragmentBinding
    /**
     * Reads the Arg from the fragment arguments on first access and caches it, so the title and
     * the accountId come from the same instance.
     */
    private val argsLazy = lazy(DetailsCallback(this, 1))
    lateinit var presenter: CacheKey

    override val titleResId: Int get() {
        return R.string.real_estate_title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.appTopBarView as AppTopBarView).configure(
            (argsLazy.value as Arg).title,
            action = DetailsCallback(this, 0) as () -> Unit
        )
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(DispatchingTask(19, this))
        (binding.deleteButton as AppCompatButton).setOnClickListener(MainNavigationClickListener(0))
        presenter.attach(this)
        presenter.load(1, (argsLazy.value as Arg).accountId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application
        val appComponent = (application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get() as SecurePrefs
        supportPresenter = appComponent.supportPresenter()
        // A new presenter is built on every attach, wrapping the interactor taken from the
        // provider.
        presenter = CacheKey(appComponent.realEstateInteractorProvider.get() as RealEstateInteractor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_real_estate_details, container, false)
        // idx always names the view currently being looked up. If a lookup comes back null and
        // control falls through to the throw, the message names that view; for example, a missing
        // delete button leaves idx at R.id.deleteRealEstateButton.
        var idx = R.id.appTopBarLayout

        if ((ChildViews.findViewByIdRecursive(view, R.id.appTopBarLayout) as AppBarLayout?) != null) {
            idx = R.id.appTopBarView

            val appTopBarView = ChildViews.findViewByIdRecursive(view, R.id.appTopBarView) as AppTopBarView?
            if (appTopBarView != null) {
                // The root is cast to RelativeLayout and passed to FragmentBinding twice, in the
                // first and third positions.
                val layout = view as RelativeLayout
                idx = R.id.deleteRealEstateButton

                val deleteButton = ChildViews.findViewByIdRecursive(view, R.id.deleteRealEstateButton) as AppCompatButton?
                if (deleteButton != null) {
                    idx = R.id.emptyData

                    val emptyData = ChildViews.findViewByIdRecursive(view, R.id.emptyData) as TextView?
                    if (emptyData != null) {
                        idx = R.id.globalErrorView

                        if ((ChildViews.findViewByIdRecursive(view, R.id.globalErrorView) as GlobalErrorView?) != null) {
                            idx = R.id.progressBar

                            val progressBar = ChildViews.findViewByIdRecursive(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                idx = R.id.realEstateColumnView

                                val columnView = ChildViews.findViewByIdRecursive(view, R.id.realEstateColumnView) as RealEstateColumnView?
                                if (columnView != null) {
                                    idx = R.id.swipeRefresh

                                    val swipeRefresh = ChildViews.findViewByIdRecursive(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                                    if (swipeRefresh != null) {
                                        binding = FragmentBinding(layout, appTopBarView, layout, deleteButton, emptyData, progressBar, columnView, swipeRefresh)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields a "package:type/entry" string, so the exception carries the full
        // resource name of the first missing view.
        val name = view.resources.getResourceName(idx)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override val progressBar: ProgressBar? get() {
        return binding.progressBar as ProgressBar
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // The status bar is themed only while the fragment has an activity; otherwise the call is
        // skipped.
        activity?.let { it.applyStatusBarTheme(theme) }
        (binding.rootLayout as RelativeLayout).setBackgroundColor(theme.getBackgroundColor(requireContext()))
        (binding.appTopBarView as AppTopBarView).applyTheme(theme)

        val adapter = (binding.columnView as RealEstateColumnView).adapter
        // Each row model takes the new theme, and notifyDataSetChanged then makes the list redraw
        // every row with it.
        for (model in adapter.values as List<MenuItemValue>) {
            model.theme = theme
        }
        adapter.notifyDataSetChanged()

        val deleteButton = binding.deleteButton as AppCompatButton
        // Only a DarkTheme gets the dark button background and text color, and every other theme
        // gets the light pair.
        val isDark = theme is DarkTheme

        val bgRes = if (isDark) {
            R.drawable.background_button_base_secondary_accent_dark
        } else {
            R.drawable.background_button_base_secondary_accent
        }

        val textColorRes = if (isDark) {
            R.color.color_button_text_secondary_accent_dark
        } else {
            R.color.color_button_text_secondary_accent
        }

        val context = deleteButton.getContext()
        deleteButton.setBackgroundResource(bgRes)
        deleteButton.setTextColor(ReceiverRegistry.getColor(context, textColorRes))
    }

    companion object {
        /**
         * Every flag defaults to false, so a call names only what should be shown and everything
         * else is hidden. For example, applyVisibility(f, showProgress = true) stops refreshing,
         * hides the refresh layout, the list and the empty text, and shows only the progress bar.
         * Each view gets the same flag for both of its boolean arguments.
         */
        fun applyVisibility(
            fragment: RealEstateDetailsFragment,
            showSwipeRefresh: Boolean = false,
            refreshing: Boolean = false,
            showColumn: Boolean = false,
            showEmpty: Boolean = false,
            showProgress: Boolean = false
        ) {
            (fragment.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(refreshing)
            ViewUtils.setVisibilityAnimated(fragment.binding.swipeRefresh as SwipeRefreshLayout, showSwipeRefresh, showSwipeRefresh, 4)
            ViewUtils.setVisibilityAnimated(fragment.binding.columnView as RealEstateColumnView, showColumn, showColumn, 4)
            ViewUtils.setVisibilityAnimated(fragment.binding.emptyData as TextView, showEmpty, showEmpty, 4)
            ViewUtils.setVisibilityAnimated(fragment.binding.progressBar as ProgressBar, showProgress, showProgress, 4)
        }
    }
}
