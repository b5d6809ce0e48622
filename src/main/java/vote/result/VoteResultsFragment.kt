/*
 * Shows vote results in a fragment that builds its view binding by hand, loads data through a
 * presenter and switches between progress, empty, list and refresh states with a bit mask.
 * onAttach creates the presenter from the app component, onCreate resolves the theme, onCreateView
 * finds the views and fills bindingRequestable and contentBinding, and onActivityCreated wires the
 * top bar, list and refresh listener before attaching the presenter and starting a load with the
 * VoteArg method. Callbacks go through helper objects built with a reference back to this
 * fragment. The presenter is detached in onDestroyView, and release reruns the load while resumed.
 */
package vote.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.repositories.TaskDispatcher
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import views.ViewUtils as ViewFinder
import com.google.android.material.appbar.AppBarLayout
import app.screens2.FragmentJalvaNixRequestableBinding
import app.screens2.MultiTypeHandler
import app.dispatch.ActionFunction
import r2.FileDownloadInteractor
import app.secure.SecurePrefs
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyFragmentTextTheme
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme
import app.ui.helpers.applyStatusBarTheme
import views.ViewUtils
import views.ViewUtils.Companion.applyTextTheme
import java.io.File

class VoteResultsFragment : BaseMainFragment(), BaseView {
    companion object {
        /**
         * Flags are combined with OR; a set bit makes its view visible and a clear bit hides it.
         */
        private const val VISIBILITY_FLAG_NONE = 0x00
        private const val VISIBILITY_FLAG_SWIPE_REFRESH_LAYOUT = 0x01
        private const val VISIBILITY_FLAG_RECYCLER_VIEW = 0x04
        private const val VISIBILITY_FLAG_TITLE_VIEW = 0x08
        private const val VISIBILITY_FLAG_PROGRESS_VIEW = 0x10

        /**
         * For example flags 0x14 (RECYCLER_VIEW or PROGRESS_VIEW) show the list and progress bar
         * and hide the refresh layout and empty text. Each view goes through the same animated
         * helper, which gets the visible state and its negation.
         */
        @JvmStatic
        fun VoteResultsFragment.applyVisibility(flags: Int) =
            flags.run {
                val isGone = (and(VISIBILITY_FLAG_SWIPE_REFRESH_LAYOUT) == VISIBILITY_FLAG_NONE)
                val isRecyclerGone = and(VISIBILITY_FLAG_RECYCLER_VIEW) == VISIBILITY_FLAG_NONE
                val isTitleGone = and(VISIBILITY_FLAG_TITLE_VIEW) == VISIBILITY_FLAG_NONE
                val isProgressGone = and(VISIBILITY_FLAG_PROGRESS_VIEW) == VISIBILITY_FLAG_NONE
                // Stops the refresh spinner on every call, whatever the flags.
                bindingRequestable.swipeRefreshLayout.isRefreshing = false
                ViewUtils.setVisibilityGoneAnimatedDefault(
                    bindingRequestable.swipeRefreshLayout,
                    !isGone,
                    isGone
                )
                // The list is skipped while contentBinding is still null, which is the case until
                // onCreateView has run.
                if (contentBinding != null)
                    ViewUtils.setVisibilityGoneAnimatedDefault(
                        contentBinding!!.secondary as RecyclerView,
                        !isRecyclerGone,
                        isRecyclerGone
                    )
                ViewUtils.setVisibilityGoneAnimatedDefault(
                    bindingRequestable.emptyData,
                    !isTitleGone,
                    isTitleGone,
                )
                ViewUtils.setVisibilityGoneAnimatedDefault(
                    bindingRequestable.progressBar,
                    !isProgressGone,
                    isProgressGone
                )
            }
    }

    /**
     * Reads VoteArg from the arguments bundle on first access and caches it; a missing argument
     * makes the cast throw.
     */
    val argLazy = lazy(VoteResultsAction(this, 0))

    override val titleResId = R.string.vote_result_title

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: VoteResultsPresenter
    /**
     * Assigned in onCreateView; applyVisibility, onThemeApplied and the view getters all read it,
     * so none may run before the view is created.
     */
    lateinit var bindingRequestable: FragmentJalvaNixRequestableBinding
    @JvmField var contentBinding: MultiTypeHandler? = null

    /**
     * Built once with the fragment, so the same adapter instance is set on each RecyclerView that
     * onActivityCreated receives.
     */
    @JvmField val adapter = VoteContentAdapter(
        LambdaDispatcher(2, this),
        ActionFunction(12, this)
    )

    /**
     * Returned by getDefaultAction, so invoking it checks the connection and reruns the load.
     */
    private val presenterAction =
        VoteResultsAction(this, 1)

    /**
     * The presenter is created here, so it exists before onActivityCreated attaches and runs it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApp)
            .appComponent()
            .run {
                sharedPreferencesManager = securePrefsProvider.get() as SecurePrefs
                supportPresenter = createSupportPresenter()
                presenter = VoteResultsPresenter(
                    fileDownloadInteractorProvider.get() as FileDownloadInteractor
                )
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Index 2 makes the top bar action press back.
        bindingRequestable.appTopBarView.configure(
            getString(titleResId),
            action = VoteResultsAction(this, 2) as () -> Unit
        )

        // Runs only when onCreateView has set contentBinding; the title is themed from the vote
        // item but hidden.
        contentBinding?.run {
            val recyclerView = secondary as RecyclerView
            val titleView = primary as TextView
            titleView.applyTextTheme((argLazy.value as VoteArg).voteView.voteItem.theme)
            titleView.visibility = View.GONE
            val appTheme = theme
            adapter.theme = appTheme
            with(recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified this selects the fragment's adapter rather than the RecyclerView
                // property being assigned.
                adapter = this@VoteResultsFragment.adapter
            }
        }

        bindingRequestable.swipeRefreshLayout.run {
            // Pull-to-refresh starts disabled; the listener stays registered for when it is
            // enabled.
            isEnabled = false
            isRefreshing = false
            setOnRefreshListener(
                TaskDispatcher(
                    29,
                    this@VoteResultsFragment
                )
            )
        }
        // Attaches before running, so the first load starts with the fragment already attached; it
        // uses the same VoteArg method as later reloads.
        presenter.let {
            it.attach(this)
            it.run(1, (argLazy.value as VoteArg).method)
        }
    }

    /**
     * Opens the file in another app through a chooser, exposing it through the FileProvider
     * authority packageName plus ".provider" with read permission on the URI. A non-empty mimeType
     * sets data and type together; null or empty leaves only the URI. Any exception, such as a
     * file outside the provider's paths or no app able to view it, shows a short toast instead.
     */
    fun openFile(file: File, mimeType: String?) {
        try {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (mimeType != null && mimeType.length > 0) {
                intent.setDataAndType(uri, mimeType)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.choose_application_open)))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.no_activity_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved before the view exists, so view setup and theming can use it.
        theme = resolveStartTheme()
    }

    /**
     * Each required view is found by a recursive id lookup, and a missing one throws
     * NullPointerException naming its resource. The title and list are looked up only inside
     * bindingContainerContentVG.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater
            .inflate(R.layout.fragment_vote_results_requestable, container, false)

        // The app bar is only checked for presence; the result is not kept.
        ViewFinder.findViewByIdRecursive(rootView, R.id.appTopBarLayout) as AppBarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.appTopBarLayout)
            )
        val appTopBarView = ViewFinder.findViewByIdRecursive(rootView, R.id.appTopBarView) as AppTopBarView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.appTopBarView)
            )

        val bindingContainerContentVG =
            ViewFinder.findViewByIdRecursive<View>(rootView, R.id.bindingContainerContentVG)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.bindingContainerContentVG)
                )
        val titleTV = ViewFinder.findViewByIdRecursive(bindingContainerContentVG, R.id.titleTV)
            as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    bindingContainerContentVG.resources.getResourceName(R.id.titleTV)
            )
        val voteResultsRV = ViewFinder.findViewByIdRecursive(bindingContainerContentVG, R.id.voteResultsRV)
            as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    bindingContainerContentVG.resources.getResourceName(R.id.voteResultsRV)
            )
        // Requires the container to be a NestedScrollView; any other type throws
        // ClassCastException.
        bindingContainerContentVG as NestedScrollView
        // applyVisibility and onActivityCreated read the title and list back as primary and
        // secondary.
        val content = MultiTypeHandler(titleTV, 3, voteResultsRV)

        // The root layout must be a RelativeLayout; it is passed twice to the binding below.
        val root = rootView as RelativeLayout
        val emptyData = ViewFinder.findViewByIdRecursive(rootView, R.id.emptyData) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.emptyData)
            )
        val globalErrorView = ViewFinder.findViewByIdRecursive(rootView, R.id.globalErrorView)
            as GlobalErrorView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.globalErrorView)
            )
        val progressBar = ViewFinder.findViewByIdRecursive(rootView, R.id.progressBar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.progressBar)
            )
        val swipeRefreshLayout =
            ViewFinder.findViewByIdRecursive(rootView, R.id.swipeRefreshLayout)
                as SwipeRefreshLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.swipeRefreshLayout)
                )
        bindingRequestable = FragmentJalvaNixRequestableBinding(
            root,
            appTopBarView,
            content,
            root,
            emptyData,
            globalErrorView,
            progressBar,
            swipeRefreshLayout
        )
        // contentBinding becomes non-null only here, after bindingRequestable is assigned.
        contentBinding = content
        return root
    }

    /**
     * Detached with the view; onActivityCreated attaches it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is created in onAttach and kept across view recreation, so it must let go
        // of this view here.
        presenter.detach()
    }

    override fun release() {
        super.release()
        // Reloads only while resumed, with the same VoteArg method as the first load.
        if (resumed)
            presenter.run(1, (argLazy.value as VoteArg).method)
    }

    /**
     * Themes the status bar, screen background, top bar and, when contentBinding exists, the title
     * text; bindingRequestable must already be assigned.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        bindingRequestable.containerScreenVG.applyBackgroundTheme(theme)
        bindingRequestable.appTopBarView.applyTheme(theme)
        contentBinding?.run {
            applyFragmentTextTheme(primary as TextView)
        }
    }

    /**
     * The empty-data label doubles as the base title view.
     */
    override val titleView: TextView get() =
        bindingRequestable.emptyData

    override val errorInternetConnectionView: GlobalErrorView get() =
        bindingRequestable.globalErrorView

    /**
     * The Any-returning action is cast to () -> Unit; invoking it reruns the load after a
     * connection check.
     */
    override fun getDefaultAction(): () -> Unit =
        presenterAction as () -> Unit

    override val progressBar: ProgressBar get() =
        bindingRequestable.progressBar

}
