/*
 * Runs a vote form screen. It inflates and binds its layout by hand, creates its presenters from
 * the application component, and shows the form fields in a RecyclerView through a FieldAdapter.
 * onAttach creates the presenters and onCreateView binds the views. onActivityCreated then
 * attaches the presenters, reads the vote id, sets up the list and calls release, which loads the
 * form while the fragment is resumed. The presenter's states arrive through handleState, and
 * completing a vote sends a local broadcast, then shows a notification or goes back.
 */
package form

import android.content.Context
import android.content.DialogInterface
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
import androidx.datastore.preferences.protobuf.g1_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.dispatch.RateAppPresenter
import app.formview.FieldAdapter
import app.selratra.base.BaseMainFragment
import app.selratra.parcel.RunnableDispatcher
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import form.FragmentVoteFormRequestableBinding as FragmentNewsListBinding
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.isNetworkConnected
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.ViewActionRunnable
import bindings.ComponentContainer
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import errors.ErrorViewsHost
import app.broadcast.VoteCompleteReceiver
import settings.requestable.SwitchCallback
import themes.Theme as BaseTheme
import themes.DarkTheme
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.ProgressDetailsView

class VoteFormFragment : BaseMainFragment(), VoteFormView, ErrorViewsHost {
    /**
     * Set only when every required view was found in onCreateView, and reading it earlier throws.
     */
    private lateinit var bindingRequestable: FragmentNewsListBinding
    /**
     * Assigned together with bindingRequestable. It is nullable, so callers reach its views
     * through safe calls.
     */
    @JvmField var contentBinding: ComponentContainer? = null
    override val titleResId = R.string.vote_executing_title
    /**
     * Resolved once, on first access, through action 1, which throws if the arguments hold no
     * VoteArgs.
     */
    val arg: VoteArgs by lazy(LazyThreadSafetyMode.NONE) { VoteFormAction(this, 1).invoke() as VoteArgs }
    private val pendingActions = VoteFormAction(this, 2)
    override val progressBar: ProgressBar get() = bindingRequestable.progressBar
    override val titleView: TextView? get() = bindingRequestable.emptyData
    override val errorInternetConnectionView: GlobalErrorView? get() = bindingRequestable.globalErrorView
    /**
     * The pendingActions object serves as the default action. Invoking it rechecks connectivity
     * and reloads the form unless the vote is completed.
     */
    override fun getDefaultAction(): () -> Unit = pendingActions as () -> Unit
    lateinit var rateAppPresenter: RateAppPresenter
    lateinit var formAdapter: FieldAdapter
    /**
     * When true, the next release skips the reload and clears the flag. handleState resets it to
     * false for states 2, 4 and 6.
     */
    var skipResume = false

    /**
     * Set by state 4. Once true, the default action no longer reloads the form.
     */
    var isVoteCompleted = false
    /**
     * Taken from arg.method in onActivityCreated. While it is null, no form load is requested.
     */
    var voteId: String? = null
    lateinit var presenter: VoteFormPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here so onActivityCreated can hand the same theme to the form adapter.
        theme = resolveStartTheme()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Presenters are created here so that they exist before onActivityCreated attaches them.
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.sharedPreferencesManagerProvider.get()
        supportPresenter = component.supportPresenter()
        presenter = VoteFormPresenter(
            component.formInteractorProvider.get(),
            component.fileDownloadInteractorProvider.get(),
            component.menuInteractorProvider.get(),
            component.sessionStorageProvider.get()
        )
        rateAppPresenter = component.rateAppPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_vote_form_requestable, container, false)
        // Binds the views by hand and reports the first missing view ID
        var missingId = R.id.appNotificationView
        // Each lookup first records its ID in missingId. An early return@run therefore leaves the
        // ID of the view that was not found for the exception below.
        run {
            val appNotificationView =
                ViewBindings.findChildViewById<AppNotificationView>(rootView, R.id.appNotificationView)
                    ?: return@run
            missingId = R.id.appTopBarLayout
            val appTopBarLayout =
                ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appTopBarLayout) ?: return@run
            missingId = R.id.appTopBarView
            val appTopBarView =
                ViewBindings.findChildViewById<AppTopBarView>(rootView, R.id.appTopBarView) ?: return@run
            missingId = R.id.bindingContainerContentVG
            val contentView =
                ViewBindings.findChildViewById<View>(rootView, R.id.bindingContainerContentVG) ?: return@run
            // Views inside the content container are tracked separately, because their lookup root
            // is contentView and their error message resolves the name through it.
            var missingContentId = R.id.actionVoteCompleteButton
            run content@{
                val actionVoteCompleteButton = ViewBindings.findChildViewById<AppCompatButton>(
                    contentView,
                    R.id.actionVoteCompleteButton
                ) ?: return@content
                missingContentId = R.id.actionVoteEditTV
                val actionVoteEditTV =
                    ViewBindings.findChildViewById<TextView>(contentView, R.id.actionVoteEditTV) ?: return@content
                missingContentId = R.id.containerVoteFormActionsVG
                val containerVoteFormActionsVG = ViewBindings.findChildViewById<LinearLayout>(
                    contentView,
                    R.id.containerVoteFormActionsVG
                ) ?: return@content
                missingContentId = R.id.progressDetailsView
                val progressDetailsView = ViewBindings.findChildViewById<ProgressDetailsView>(
                    contentView,
                    R.id.progressDetailsView
                ) ?: return@content
                missingContentId = R.id.voteFormRV
                val voteFormRV =
                    ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.voteFormRV) ?: return@content
                val contentBinding = ComponentContainer(
                    contentView as RelativeLayout,
                    actionVoteCompleteButton,
                    actionVoteEditTV,
                    containerVoteFormActionsVG,
                    progressDetailsView,
                    voteFormRV
                )
                // The inflated root serves as both the screen container and the binding's root.
                val containerScreenVG = rootView as RelativeLayout
                missingId = R.id.emptyData
                val emptyData = ViewBindings.findChildViewById<TextView>(rootView, R.id.emptyData) ?: return@run
                missingId = R.id.globalErrorView
                val globalErrorView =
                    ViewBindings.findChildViewById<GlobalErrorView>(rootView, R.id.globalErrorView) ?: return@run
                missingId = R.id.progressBar
                val progressBar =
                    ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar) ?: return@run
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipeRefreshLayout)
                        ?: return@run
                this.bindingRequestable = FragmentNewsListBinding(
                    containerScreenVG,
                    appNotificationView,
                    appTopBarLayout,
                    appTopBarView,
                    contentBinding,
                    containerScreenVG,
                    emptyData,
                    globalErrorView,
                    progressBar,
                    swipeRefreshLayout
                )
                this.contentBinding = contentBinding
                // Returning here, from inside both run blocks, is the only path that avoids the
                // exceptions below.
                return containerScreenVG
            }
            // Reached only when a lookup inside contentView fails, for example when voteFormRV is
            // absent. The message names that content view ID.
            throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(missingContentId)
            )
        }
        // Reached when any top-level lookup returns to run. This includes the lookups for
        // emptyData, globalErrorView, progressBar and swipeRefreshLayout that sit inside the
        // content block.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Presenters are attached before release runs, because release calls
        // presenter.loadVoteForm.
        presenter.attach(this)
        rateAppPresenter.attach(this)
        voteId = arg.method
        setTitle("")
        // Uses theme from onCreate.
        formAdapter = FieldAdapter(presenter.formUseCase).apply { theme = this@VoteFormFragment.theme }
        contentBinding?.voteFormRV?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = formAdapter
        }
        bindingRequestable.swipeRefreshLayout.apply {
            // Pull to refresh is disabled and not refreshing. The listener is still installed, so
            // enabling the layout later is enough to make it fire.
            isEnabled = false
            isRefreshing = false
            setOnRefreshListener(
                ForwardingCallback(
                    0,
                    this@VoteFormFragment
                )
            )
        }
        release()
    }

    override fun showProgress() {
        contentBinding?.apply content@{
            progressDetailsView.apply {
                // The progress view is made visible, and its runnable posted, only on the change
                // from not visible. Repeated calls post nothing more.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    post(ViewActionRunnable(17, this@content))
                }
            }
            // The form view model is bound again on every call, even when the progress view was
            // already visible.
            presenter.formUseCase.bindFormViewModel(SwitchCallback(this@VoteFormFragment, 13, this))
        }
    }

    fun openFile(file: File) {
        val ctx = requireContext()
        try {
            // The authority is the package name plus .provider, and it must match a FileProvider
            // declared by the app. Otherwise getUriForFile throws and the toast below is shown.
            val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Gives the chosen viewer read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.choose_application_open)
                )
            )
        } catch (e: Exception) {
            // Any failure ends in this toast, including a file outside the provider's paths or no
            // app able to open it.
            Toast.makeText(ctx, R.string.no_activity_found, Toast.LENGTH_SHORT).show()
        }
    }

    fun completeVote(text: String?) {
        VoteCompleteReceiver(13)
        val voteAction = VoteAction(arg.voteView)
        // Receivers registered on the local broadcast manager for action_vote_complete get the
        // VoteAction built from arg.voteView under extra_value.
        val broadcastManager = LocalBroadcastManager.getInstance(BaseApp.instance)
        val intent = Intent("action_vote_complete")
        intent.putExtra("extra_value", voteAction)
        broadcastManager.sendBroadcast(intent)

        // The notification appears only when the text is non-empty and the network is connected. A
        // null or empty text, or no connection, just goes back. The notification's callbacks are
        // action 4, which goes back, and action 0.
        if (!text.isNullOrEmpty() && isNetworkConnected(this)) {
            g1_2.k(
                bindingRequestable.appNotificationView,
                R.drawable.ic_notification_vote_complete,
                text,
                "interview_compete",
                if (resolveStartTheme() is DarkTheme) R.color.appNotificationColorIconDark
                else R.color.appNotificationColorIcon,
                rateAppPresenter,
                VoteFormAction(this, 4),
                VoteFormAction(this, 0),
            )
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /**
     * Maps presenter states to views. 1 shows progress, 2 and 6 the empty message, 3 the content
     * alone, and 4 and 5 the form, with 4 also marking the vote completed. Any other value changes
     * nothing.
     */
    fun handleState(i: Int) {
        when (i) {
            2 -> {
                setLoadingState(showContent = true, showEmptyData = true)
                skipResume = false
            }
            6 -> {
                setLoadingState(showContent = true, showEmptyData = true)
                skipResume = false
            }
            4 -> {
                setLoadingState(showContent = true, showForm = true)
                skipResume = false
                isVoteCompleted = true
            }
            5 -> setLoadingState(showContent = true, showForm = true)
            1 -> setLoadingState(showProgress = true)
            3 -> setLoadingState(showContent = true)
        }
    }

    /**
     * Every flag defaults to false, so each call hides whatever it does not name. For example,
     * state 3 shows the refresh layout but hides the list, the empty text and the progress bar.
     */
    private fun setLoadingState(
        showContent: Boolean = false,
        showForm: Boolean = false,
        showEmptyData: Boolean = false,
        showProgress: Boolean = false,
    ) {
        bindingRequestable.swipeRefreshLayout.apply {
            setVisibilityGoneAnimatedDefault(showContent)
            // Any running refresh indicator is stopped on each state change.
            isRefreshing = false
        }
        contentBinding?.voteFormRV?.setVisibilityGoneAnimatedDefault(showForm)
        bindingRequestable.emptyData.setVisibilityGoneAnimatedDefault(showEmptyData)
        bindingRequestable.progressBar.setVisibilityGoneAnimatedDefault(showProgress)
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun closeForm() {
        activity?.onBackPressed()
    }

    override fun hideNotification() {
        bindingRequestable.appNotificationView.setLoadingState(
            false,
            true
        )
    }

    override fun showNotification() {
        bindingRequestable.appNotificationView.setLoadingState(
            true,
            false
        )
    }

    /**
     * Does nothing unless the fragment is resumed. With skipResume false, it reloads the form,
     * sets the activity title and hides the error view. With skipResume true, it only clears the
     * flag, so the next release reloads again.
     */
    override fun release() {
        super.release()
        if (resumed) {
            if (!skipResume) {

                voteId?.let {
                    presenter.loadVoteForm(1, it)
                }

                (activity as? MainActivity?)?.setTitle(arg.title)
                errorView?.visibility = View.GONE

            }
            if (skipResume) skipResume = false
        }
    }


    /**
     * Each visibility is set explicitly, so both buttons are hidden unless requested. Nothing
     * changes before the content binding exists.
     */
    fun setActionsVisibility(
        isVisible: Boolean,
        isCompleteButtonVisible: Boolean = false,
        isEditButtonVisible: Boolean = false,
    ) {
        contentBinding?.apply {
            containerVoteFormActionsVG.visibility = if (isVisible) View.VISIBLE else View.GONE
            actionVoteCompleteButton.visibility = if (isCompleteButtonVisible) View.VISIBLE else View.GONE
            actionVoteEditTV.visibility = if (isEditButtonVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onThemeApplied(theme: BaseTheme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        bindingRequestable.run {
            containerScreenVG.applyBackgroundTheme(theme)
            appTopBarLayout.applyBackgroundTheme(theme)
            // The top bar's theming is deferred by 500 ms through a posted runnable, while the
            // other views are themed at once.
            appTopBarView.postDelayed(
                RunnableDispatcher(appTopBarView, 20, theme),
                500L
            )

            contentBinding?.
            progressDetailsView?.
            applyTheme(theme)


            appNotificationView.applyTheme(theme)
        }
    }

    /**
     * The top bar's action is action 3, which calls onBackPressed on the activity and throws if
     * the fragment is detached.
     */
    fun setTitle(title: String) {
        bindingRequestable.appTopBarView.run {
            configure(
                title,
                action = VoteFormAction(this@VoteFormFragment, 3) as () -> Unit
            )
            applyTheme(resolveStartTheme())
        }
    }

    fun isValidDate(dateString: String): Boolean {
        return try {
            // A new formatter is made per call, so no SimpleDateFormat instance is shared, since
            // the class is not thread-safe. Non-lenient parsing rejects values such as day 32 or
            // month 13 instead of rolling them over.
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            sdf.isLenient = false
            // parse(String) reads from the start of the text and may ignore characters after a
            // valid date, so such input still returns true.
            sdf.parse(dateString)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Shows message in a dialog with the default button; onDismiss runs when it is cancelled. */
    fun showError(message: String, onDismiss: ((DialogInterface) -> Unit)? = null) {
        showMessage(null, message, "", null, null, null, true, onDismiss)
    }

    /**
     * Returns true only if the lambda runs before F returns. A call made later would not change
     * the returned value.
     */
    fun hasFootGroup(): Boolean {
        var flag = false
        e_2.F(presenter.formUseCase.form, "grp_foot") {
            flag = true
        }
        return flag
    }

}
