/*
 * Shows the details of one vote item, read from the fragment arguments, inside a swipe-to-refresh
 * screen. A VotePresenter is built in onAttach, attached in onActivityCreated and detached in
 * onDestroyView. onCreateView binds every required view by hand, so bindingRequestable and
 * contentBinding must be set before onActivityCreated, onThemeApplied or updateVisibility read
 * them. Reloads go through JalvaNixAction index 1 on swipe refresh and as the default action, and
 * through release when the fragment restarts. chooserOpened skips that restart reload once, after
 * openFile has opened an external chooser.
 */
package app.jalvanix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.screens2.FragmentJalvaNixRequestableBinding
import app.ui.helpers.applyStatusBarTheme

import com.google.android.material.appbar.AppBarLayout

import app.ui.helpers.setVisible

import fa.ChangePasswordBinding

import java.io.File

import themes.Theme

import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyFragmentTextTheme
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.GroupFilesView
import ru.selratra.sdk.uikit.view.KeyValueColumnView

class JalvaNixFragment: BaseMainFragment(), VoteContract {

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    lateinit var presenter: VotePresenter

    /**
     * Set only after the chooser starts without throwing; onStart reads it and then clears it, so
     * only one restart skips the reload.
     */
    var chooserOpened: Boolean = false

    /**
     * Assigned only when onCreateView finds every required view.
     */
    lateinit var bindingRequestable: FragmentJalvaNixRequestableBinding

    /**
     * Assigned in the same step as bindingRequestable; null-safe callers skip content work while
     * it is null.
     */
    @JvmField var contentBinding: ChangePasswordBinding? = null

    /**
     * Resolved on first access through action index 0; a missing or wrongly typed "arg_value"
     * argument fails the cast on that first access, not when the fragment is created.
     */
    val argLazy: Lazy<VoteArg> = lazy { JalvaNixAction(
        this,
        0
    ).invoke() as VoteArg }

    override val titleResId: Int
        get() = R.string.vote_view_title

    /**
     * The same instance serves the swipe listener and getDefaultAction, so both reload in the same
     * way.
     */
    val reloadAction = JalvaNixAction(
        this,
        1
    )

    // Every view is hidden unless its flag is passed as true
    fun updateVisibility(
        showSwipeRefresh: Boolean = false,
        showContent: Boolean = false,
        showEmpty: Boolean = false,
        showProgress: Boolean = false
    ) {
        // Stops the refresh spinner first, so it stops whichever flags are passed.
        bindingRequestable.swipeRefreshLayout.isRefreshing = false
        bindingRequestable.swipeRefreshLayout.setVisible(showSwipeRefresh)
        contentBinding?.root?.setVisible(showContent)
        bindingRequestable.emptyData.setVisible(showEmpty)
        bindingRequestable.progressBar.setVisible(showProgress)
    }

    // region android lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title is left empty, and the top bar action uses index 2, which calls onBackPressed.
        bindingRequestable.appTopBarView.configure(
            title = "",
            action = JalvaNixAction(
                this,
                2
            ) as () -> Unit
        )
        bindingRequestable.swipeRefreshLayout.setOnRefreshListener { reloadAction.invoke() }
        // Attached only after the top bar and refresh listener are wired.
        presenter.attachView(this)
    }

    /**
     * getUriForFile throws when the file lies outside the paths served by the authority
     * "<packageName>.provider"; that error and a missing activity both end in the same toast.
     */
    fun openFile(file: File, title: String) {
        try {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                file)
            // The read grant lets the chosen app open the content URI without access to the file
            // itself.
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .apply { addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.choose_application_open)
                )
            )
            chooserOpened = true
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.no_activity_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Assumes the application object is a BaseApp; any other type fails the cast here.
        val application = requireActivity().application as BaseApp
        val component = application.appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.supportPresenter()
        // The presenter gets its own securePrefsProvider.get() result, separate from the one
        // stored in sharedPreferencesManager.
        presenter = VotePresenter(component.fileDownloadInteractorProvider.get(),
            component.securePrefsProvider.get()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_vote_details_requestable, container, false)

        // id of the first required view that the layout lacks
        var missingId = R.id.appTopBarLayout
        // Each lookup first records its id in missingId and then returns from root on null, so the
        // throw after the block names that id; for example, a missing appTopBarView leaves
        // missingId at R.id.appTopBarView.
        run root@{
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) == null) return@root
            missingId = R.id.appTopBarView
            val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
                ?: return@root
            missingId = R.id.bindingContainerContentVG
            val contentView = ViewBindings.findChildViewById<View>(view, R.id.bindingContainerContentVG)
                ?: return@root
            var missingContentId = R.id.containerJalvaNixActionsVG
            // Lookups inside contentView report failures through missingContentId and the first
            // throw after this block; later lookups on view use return@root, which reports through
            // missingId instead.
            run content@{
                val actionsLayout = ViewBindings.findChildViewById<LinearLayout>(
                    contentView, R.id.containerJalvaNixActionsVG) ?: return@content
                // The content container is cast to RelativeLayout without a check, so a different
                // layout type throws ClassCastException.
                val contentLayout = contentView as RelativeLayout
                missingContentId = R.id.descriptionKeyValueView
                val descriptionView = ViewBindings.findChildViewById<KeyValueColumnView>(
                    contentView, R.id.descriptionKeyValueView) ?: return@content
                missingContentId = R.id.groupFilesView
                val groupFilesView = ViewBindings.findChildViewById<GroupFilesView>(
                    contentView, R.id.groupFilesView) ?: return@content
                missingContentId = R.id.periodKeyValueView
                val periodView = ViewBindings.findChildViewById<KeyValueColumnView>(
                    contentView, R.id.periodKeyValueView) ?: return@content
                missingContentId = R.id.statusKeyValueView
                val statusView = ViewBindings.findChildViewById<KeyValueColumnView>(
                    contentView, R.id.statusKeyValueView) ?: return@content
                missingContentId = R.id.titleTV
                val titleText = ViewBindings.findChildViewById<TextView>(
                    contentView, R.id.titleTV) ?: return@content
                missingContentId = R.id.votePrimaryButton
                val primaryButton = ViewBindings.findChildViewById<AppCompatButton>(
                    contentView, R.id.votePrimaryButton) ?: return@content
                missingContentId = R.id.voteSecondaryButton
                val secondaryButton = ViewBindings.findChildViewById<AppCompatButton>(
                    contentView, R.id.voteSecondaryButton) ?: return@content
                val content = ChangePasswordBinding(actionsLayout, contentLayout, descriptionView,
                    groupFilesView, periodView, statusView, titleText, primaryButton, secondaryButton)
                // The root fills both the root slot and the containerScreenVG slot of the binding,
                // so onThemeApplied's background theme is set on the root.
                val rootLayout = view as RelativeLayout
                missingId = R.id.emptyData
                val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                    ?: return@root
                missingId = R.id.globalErrorView
                val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                    ?: return@root
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    ?: return@root
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                    view, R.id.swipeRefreshLayout) ?: return@root
                bindingRequestable = FragmentJalvaNixRequestableBinding(rootLayout, appTopBarView, content,
                    rootLayout, emptyData, globalErrorView, progressBar, swipeRefreshLayout)
                contentBinding = content
                // This is the only exit that does not throw; it leaves both labeled blocks.
                return rootLayout
            }
            // Reached only when a lookup inside contentView returned null.
            val resourceName = contentView.resources.getResourceName(missingContentId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached after the view is gone, so the presenter stops calling into views that no
        // longer exist.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // A normal restart reloads through release; a return from the file chooser keeps what is
        // shown.
        if (!chooserOpened) {
            release()
        }
        chooserOpened = false
    }

    /**
     * Reloads only while resumed is true, and then hides errorView so a stale error does not cover
     * the new load.
     */
    override fun release() {
        super.release()
        if (resumed) {
            presenter.loadVote(
                1,
                argLazy.value.voteItem.id
            )
            errorView?.visibility = View.GONE
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // activity is null-checked because theme callbacks can arrive while the fragment is
        // detached.
        activity?.applyStatusBarTheme(theme = theme)

        bindingRequestable.containerScreenVG.applyBackgroundTheme(theme)
        bindingRequestable.appTopBarView.applyTheme(theme)

        // Content views are themed only when the content binding exists.
        contentBinding?.apply {
            applyFragmentTextTheme(titleText)
            statusView.applyTheme(theme)
            periodView.applyTheme(theme)
            descriptionView.applyTheme(theme)
            groupFilesView.applyTheme(theme)
        }
    }

    // endregion

    override fun getDefaultAction(): () -> Unit
        = reloadAction as () -> Unit

    /**
     * These overrides give the base class the progress bar, text view and error view from the
     * requestable binding; titleView maps to the emptyData text.
     */
    override val progressBar: ProgressBar
        get() = bindingRequestable.progressBar
    override val titleView: TextView
        get() = bindingRequestable.emptyData
    override val errorInternetConnectionView: GlobalErrorView
        get() = bindingRequestable.globalErrorView

}
