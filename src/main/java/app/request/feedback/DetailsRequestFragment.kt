/*
 * Shows the details of one request: its status, dates, payment invoice, description, attached
 * files, answer, action buttons and a feedback block. onAttach builds two presenters from the
 * application's component. onCreateView creates the binding, and onActivityCreated then copies the
 * optional org and account ids into both presenters and their repositories, attaches the
 * presenters and starts the first load for the request id taken from the "REQUEST" argument.
 * bindDetails fills the screen from a DetailsRequestPresentationModel and keeps it so later theme
 * changes can re-colour the status. Each onResume runs release, which may reload the details and
 * re-binds the action buttons. onDestroyView detaches both presenters.
 */
package app.request.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.util.AppUtils
import vote.result.TypedPayload
import requests.RequestPresentationModel as TopBarState
import mappers.RatingStrategy
import app.requests.RequestsPresenter
import app.screens2.FragmentDetailsRequestBinding
import app.ui.helpers.setOptionalText
import app.ui.helpers.setVisibilityGone
import app.model.File as Push
import app.ui.helpers.applyLabelSecondaryTheme
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimated
import app.ui.list2.CommentValue
import app.ui.list2.InputValue
import app.ui.list2.RatingValue
import app.ui.list2.ReviewValue
import app.ui.rating.openRatingDialog
import themes.Theme
import calendar.RatingDialogArgs
import calendar.Review
import notificationdetails.NotificationArgs
import pass.ui.StatusInfo
import pass.ui.StatusRow
import presentation.model.DetailsRequestPresentationModel
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GroupFilesView
import presentation.model.ControlPresentationModel
import presentation.model.FilePresentationModel
import java.io.File
import callbacks.ActionCallback
import app.selratra.ru.selratra.fcm.PushActionTask

/**
 * Implements BaseView on top of BaseMainFragment, supplying the base class with its progress bar,
 * its no-connection view and a retry action. It uses the inherited theme, runWithInternet and
 * setLeftButton.
 */
class DetailsRequestFragment: BaseMainFragment(), BaseView {

    /**
     * Created in onAttach. It loads the details, holds the latest result that release reads, and
     * sends feedback from the rating dialog. It is detached in onDestroyView.
     */
    lateinit var presenter: RequestDetailsPresenter

    /**
     * A second presenter built from the same interactor and secure-preference providers. It
     * receives the same org and account ids as presenter.
     */
    lateinit var refusePresenter: RequestsPresenter

    /**
     * Stays null until the first bindDetails call, so onThemeApplied re-binds the status only once
     * data has arrived.
     */
    var presentationModel: DetailsRequestPresentationModel? = null

    /**
     * Assigned in onCreateView. Reading it in onAttach or onCreate would throw
     * UninitializedPropertyAccessException, because lateinit is not yet set.
     */
    lateinit var binding: FragmentDetailsRequestBinding

    /**
     * requireArguments throws if there are no arguments, and the cast throws if "REQUEST" is
     * missing or of another type.
     */
    val topBarState by lazy { requireArguments().getParcelable<TopBarState>("REQUEST") as TopBarState }

    /**
     * The safe cast yields null when the key is absent or holds something other than a Long. In
     * that case the presenters keep whatever orgId they already had.
     */
    val orgIdArg by lazy { arguments?.get("ORG_ID") as? Long }

    val accountIdArg by lazy { arguments?.get("ACCOUNT_ID") as? Long }

    /**
     * Read from the "NOTIFICATION_ID" key. handleErrorCode acts on a 404 only when this is
     * non-null.
     */
    private val errorMessageArg by lazy { arguments?.getString("NOTIFICATION_ID") }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the application is not a BaseApp.
        val appComponent = (requireActivity().application as BaseApp).appComponent()

        // These inherited fields are filled here, in the first lifecycle callback, so they are
        // ready before the view is created.
        sharedPreferencesManager = appComponent.routerProvider.get()
        supportPresenter = appComponent.settings()

        // Built here so that both presenters exist before onActivityCreated configures and
        // attaches them.
        presenter = RequestDetailsPresenter(
            appComponent.requestsInteractorProvider.get(),
            RatingStrategy(),
            appComponent.securePrefsProvider.get()
        )

        refusePresenter = RequestsPresenter(
            appComponent.requestsInteractorProvider.get(),
            appComponent.securePrefsProvider.get()
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Resolved before the view exists, because bindDetails, bindActions and showRatingDialog
        // all read this.theme.
        theme = resolveStartTheme()

    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The back action in the top bar goes through the activity's normal back handling, not a
        // direct pop of this fragment.
        binding.appTopBarView.configure(title = topBarState.title, action = {
            requireActivity().onBackPressed()
        })

        // Pull-to-refresh reloads the same request id. updateVisibility later turns the spinner
        // off by setting isRefreshing to false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            RequestDetailsPresenter.loadDetails(presenter, topBarState.id)
        }

        // The ids are written into both presenters and their repositories before attachView and
        // the first loadDetails, so that first load already sees them. Moving this block below the
        // load would let the first request run without them.
        orgIdArg?.run {
            presenter.orgId = this
            presenter.useCase.requestsRepository.orgId = this
            refusePresenter.orgId = this
            refusePresenter.requestsUseCase.requestsRepository.orgId = this
        }

        accountIdArg?.run {
            presenter.accountId = this
            presenter.useCase.requestsRepository.accountId = this
            refusePresenter.accountId = this
            refusePresenter.requestsUseCase.requestsRepository.accountId = this
        }

        // The presenter is attached before loading, so results have a view to reach.
        // refusePresenter is attached only after the load has started.
        presenter.attachView(this)

        RequestDetailsPresenter.loadDetails(presenter, topBarState.id)
        refusePresenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  FragmentDetailsRequestBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * These getters read binding on every call, so they are valid only between onCreateView and
     * the destruction of the view.
     */
    override val progressBar: ProgressBar get() =  binding.progressBar

    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalErrorView

    /**
     * Returned as the base class's default action and reloads the details for the same request id.
     */
    val pendingActions: () -> Unit = {
        RequestDetailsPresenter.loadDetails(presenter, topBarState.id)
    }

    override fun getDefaultAction(): () -> Unit = pendingActions

    /**
     * Re-colours every themed view. The payment card's children are looked up by id and get
     * background, secondary, primary and accent colours. statusTV is left out here because its
     * colour comes from the invoice status in bindDetails.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.applyStatusBarTheme(theme)

        binding.containerScreenVG.applyBackgroundTheme(this.theme)

        binding.appTopBarView.applyTheme(theme)

        binding.statusKeyValueView.applyTheme(theme)

        // The status is bound again after statusKeyValueView.applyTheme, so the colour specific to
        // the status is set once more. Before the first bindDetails this step is skipped.
        presentationModel?.run {
            bindStatus(this)
        }

        binding.filedDateKeyValueView.applyTheme(theme)
        binding.wishDateKeyValueView.applyTheme(theme)

        binding.defferedDateKeyValueView.applyTheme(theme)
        binding.executeDateKeyValueView.applyTheme(theme)

        val paymentInvoiceView = binding.paymentInvoiceView
        val backgroundColor = theme.getCardBackgroundColor(paymentInvoiceView.context)
        val primaryTextColor = theme.getPrimaryTextColor(paymentInvoiceView.context)
        val secondaryTextColor = theme.getSecondaryTextColor(paymentInvoiceView.context)
        val accentColor = theme.getAccentColor(paymentInvoiceView.context)
        paymentInvoiceView.findViewById<ViewGroup>(R.id.containerCardVG).setBackgroundColor(backgroundColor)
        paymentInvoiceView.findViewById<TextView>(R.id.titleTV).setTextColor(secondaryTextColor)
        paymentInvoiceView.findViewById<TextView>(R.id.costTV).setTextColor(primaryTextColor)
        paymentInvoiceView.findViewById<TextView>(R.id.actionTV).setTextColor(accentColor)

        binding.descriptionKeyValueView.applyTheme(theme)

        binding.answerKeyValueView.applyTheme(theme)

        binding.groupFilesView.applyTheme(theme)

        binding.rateView.applyTheme(theme)

        binding.appNotificationView.applyTheme(theme)

        binding.rateButton.applyPrimaryButtonTheme(theme)

        applyThemeToProgressBar(theme, binding.bindingContainerLoadingVG.progressBar)

    }

    /**
     * Runs on every onResume. It restores the activity title when hosted by MainActivity, reloads
     * when resumed and the use case reports loaded, and re-binds the action row from the
     * presenter's latest result.
     */
    override fun release() {
        super.release()

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setTitle(topBarState.title)
        }

        if (resumed) {
            if (presenter.useCase.loaded) {
                RequestDetailsPresenter.loadDetails(presenter, topBarState.id)
            }
        }
        if (resumed) {
            // orEmpty turns a missing result or missing parameters into an empty list. bindActions
            // then hides both actions and their container.
            val actions = (presenter.result?.parameters?.buttons as List<Pair<String, String>>?).orEmpty()
            bindActions(actions)
        }
    }

    override fun onResume() {
        super.onResume()

       release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both presenters are detached along with the view, because the view they were attached to
        // is bound to this binding.
        presenter.detach()
        refusePresenter.detach()
    }

    /**
     * Writes the status title and its colour into the status row. onThemeApplied calls it again to
     * restore the colour.
     */
    fun bindStatus(presentationModel: DetailsRequestPresentationModel) {
        val status = presentationModel.status

        binding.statusKeyValueView.setValueFromResource(R.string.request_status, status.title)
        binding.statusKeyValueView.setValueColor(status.color)
    }

    /**
     * Stores the model and fills each section in turn. Each optional view is hidden first and
     * shown again only when its value is present. The method ends by choosing at most one of three
     * feedback layouts.
     */
    fun bindDetails(detailsRequestPresentationModel: DetailsRequestPresentationModel) {
        val actions = detailsRequestPresentationModel.parameters.buttons as List<Pair<String, String>>

        this.presentationModel = detailsRequestPresentationModel

        // status
        bindStatus(detailsRequestPresentationModel)

        // filed date
        binding.filedDateKeyValueView.setValueFromResource(
            R.string.request_filed_date,
            detailsRequestPresentationModel.requestDate
        )

        // wish date
        detailsRequestPresentationModel.wishDate.run {
            // Hiding the view first means a re-bind with a null date does not leave the previous
            // date visible. The same pattern is used for the deferred and execute dates below.
            binding.wishDateKeyValueView.visibility = View.GONE

            this ?: return@run

            binding.wishDateKeyValueView.setVisibilityGoneAnimated(true)
            binding.wishDateKeyValueView.setValueFromResource(R.string.request_wish_date, this)
        }

        // deffered date
        detailsRequestPresentationModel.defferedTo.run {
            binding.defferedDateKeyValueView.visibility = View.GONE

            this ?: return@run

            binding.defferedDateKeyValueView.setVisibilityGoneAnimated(true)
            binding.defferedDateKeyValueView.setValueFromResource(R.string.request_deffered, this)
        }

        // execute date
        detailsRequestPresentationModel.executeDate.run {

            binding.executeDateKeyValueView.visibility = View.GONE

            this ?: return@run

            binding.executeDateKeyValueView.setVisibilityGoneAnimated(true)
            binding.executeDateKeyValueView.setValueFromResource(R.string.request_execute_date, this)
        }

        // payment invoice
        detailsRequestPresentationModel.paidAccrualsButton.run {

            // These values are built before the null check. With no invoice the number becomes ""
            // and the sum becomes formatRubles(0.0), but the card stays hidden because of the
            // return below.
            val title = getString(R.string.request_payment_title, this?.number?.toString().orEmpty())
            val statusTitle = this?.status?.status
            val statusColor = this?.status?.color
            val status = StatusInfo(
                statusTitle,
                statusColor
            )
            val sum = AppUtils.formatRubles(this?.sum ?: 0.0)
            val paymentInvoiceDescription = this?.title

            val paidAccrualsButtonModel = StatusRow(
                title,
                status,
                sum,
                paymentInvoiceDescription
            )

            binding.paymentInvoiceView.visibility = View.GONE

            this ?: return@run

            binding.paymentInvoiceView.setVisibilityGoneAnimated(true)

            // The click ignores the StatusRow it receives and passes the invoice object itself
            // (this) to ActionCallback, run through runWithInternet.
            val onPaymentInvoiceClick: (StatusRow) -> Unit = {
                runWithInternet(ActionCallback(this@DetailsRequestFragment, 22, this))
            }

            val paymentInvoiceView = binding.paymentInvoiceView
            paymentInvoiceView.findViewById<TextView>(R.id.titleTV).setOptionalText(title)
            paymentInvoiceView.findViewById<TextView>(R.id.costTV).setOptionalText(sum)
            paymentInvoiceView.findViewById<TextView>(R.id.statusTV).setOptionalText(statusTitle)
            // The status colour is applied only when present. Otherwise statusTV keeps the colour
            // it already had.
            if (statusColor != null) {
                paymentInvoiceView.findViewById<TextView>(R.id.statusTV).setTextColor(statusColor)
            }
            paymentInvoiceView.findViewById<TextView>(R.id.actionTV).setOptionalText(paymentInvoiceDescription)
            paymentInvoiceView.findViewById<TextView>(R.id.actionTV).setOnClickListener {
                onPaymentInvoiceClick(paidAccrualsButtonModel)
            }
        }

        // description
        binding.descriptionKeyValueView.setValueFromResource(
            R.string.request_description_title,
            detailsRequestPresentationModel.description
        )

        // files
        val files = detailsRequestPresentationModel.files as List<FilePresentationModel>

        // Each file model is copied into app.model.File, imported here as Push. A click runs
        // PushActionTask with the full list of file models and the clicked file.
        GroupFilesView.updateView(
            binding.groupFilesView,
            R.string.attached_files,
            ArrayList(files.map {
                Push(it.fileId, it.title, it.size, it.ext, it.url)
            }),
            theme
        ) { file ->
            PushActionTask(detailsRequestPresentationModel.files, file, this, 12).invoke()
        }

        // answer
        val answer = detailsRequestPresentationModel.answer as Pair<String, String>

        // The answer row is shown when either part is non-empty. For example, ("", "text") is
        // shown, while ("", "") is hidden.
        binding.answerKeyValueView.setVisibilityGone(answer.first.isNotEmpty() || answer.second.isNotEmpty())
        binding.answerKeyValueView.bind(key = answer.first, value = answer.second)

        // Actions are bound here, before the feedback logic, because every feedback branch below
        // can return early.
        bindActions(actions)

        // rate
        binding.rateButton.applyPrimaryButtonTheme(theme)

        // An exact match on the action key. bindActions, by contrast, matches keys by substring.
        val feedbackActionModel = actions.firstOrNull { it.second == "feedback" }

        val updateActionModel = actions.firstOrNull { it.second == "feedback_update" }

        val feedbackModel: ControlPresentationModel? = detailsRequestPresentationModel.control

        // Both feedback views are hidden first, so a state that matches no branch shows neither.
        // For example, with a "feedback" action and an existing control but no "feedback_update",
        // nothing is shown.
        binding.rateButton.setVisibilityGone(false)

        binding.rateView.setVisibilityGone(false)

        // view update
        if (updateActionModel != null && feedbackModel != null) {
            // Editable state: an update action exists and feedback was already given. The existing
            // rating and comment are prefilled, and the update action's label is used.
            val comment = feedbackModel.comment

            val review = ReviewValue(
                getString(R.string.request_feedback_header),
                RatingValue(feedbackModel.rating.toFloat(), true),
                updateActionModel.first,
                InputValue(
                    getString(R.string.feedback_rating_hint),
                    comment.orEmpty(),
                    getString(R.string.feedback_rating_message),
                    false, 0
                ),
                if (comment.isNullOrEmpty()) null else {
                    CommentValue(
                        getString(R.string.feedback_rating_hint_2),
                        comment
                    )
                }
            )

            binding.rateView.bind(review) {
                runWithInternet(ActionCallback(this, 23, feedbackModel))
            }

            binding.rateView.setVisibilityGone(true)

            return
        }

        // First-time state: feedback is offered but none exists yet, so only the button labelled
        // with the action's text is shown.
        if (feedbackActionModel != null && feedbackModel == null) {

            // view click
            with(binding.rateButton) {
                text = feedbackActionModel.first

                setVisibilityGone(true)

                setOnClickListener {
                    RequestActionClickListener(this@DetailsRequestFragment, 0).onClick(it)
                }
            }

            return
        }

        // Read-only state: no feedback action of either kind, but existing feedback is shown with
        // its rating and any comment.
        if (feedbackActionModel == null && updateActionModel == null && feedbackModel != null) {
            val comment = feedbackModel.comment

            // view comment
            binding.rateView.bind(
                ReviewValue(
                    requireContext().getString(R.string.request_feedback_header),
                    RatingValue(feedbackModel.rating.toFloat(), true),
                    null,
                    InputValue(null, null, null, false, 11),
                    if (comment.isNullOrEmpty()) null else {
                        CommentValue(
                            getString(R.string.feedback_rating_hint_2),
                            comment
                        )
                    }
                )
            ) {
                ResultConsumer(this, 2).invoke(it)
            }

            binding.rateView.setVisibilityGone(true)

            return
        }
    }

    /**
     * Opens the rating dialog with the given initial value, text and confirm title. The chosen
     * rating is truncated to an Int before sending, so 4.5 is sent as 4.
     */
    fun showRatingDialog(
        value: Float,
        text: String,
        title: String
    ) {
        val model = RatingDialogArgs(
            getString(R.string.request_feedback_header),
            getString(R.string.feedback_rating_hint),
            getString(R.string.feedback_rating_message),
            Review(
                value,
                text,
                getString(R.string.feedback_rating_rate_title)
            ),
            getString(R.string.rate_error_ratng_empty),
            title,
            requireContext().getString(R.string.cancel),
            theme
        )

        openRatingDialog(parentFragmentManager, model) {
            presenter.sendFeedback(it.rating.toInt(), it.text)
        }
    }

    /**
     * Takes the first action whose key contains "refuse" and the first whose key contains "edit".
     * For example, "refuse_request" would match the first. Each label is hidden, then shown only
     * if its action was found, and the row container is shown when at least one of them is
     * present.
     */
    fun bindActions(actions: List<Pair<String, String>>) {
        val theme = this.theme

        val accentColor = theme.getAccentColor(requireContext())

        val textColor = theme.getLabelColor(requireContext())

        val buttonBackgroundColor = theme.getButtonBackgroundColor(requireContext())

        val primaryTextColor = theme.getPrimaryTextColor(requireContext())

        val secondaryTextColor = theme.getSecondaryTextColor(requireContext())

        val disabledColor = theme.getDisabledColor(requireContext())

        val refuseActionModel = actions.firstOrNull {
            it.second.contains("refuse")
        }

        val updateActionModel = actions.firstOrNull {
            it.second.contains("edit")
        }

        with(binding.actionUpdateTV) {

            visibility = View.GONE

            if (updateActionModel == null) return@with

            setVisibilityGoneAnimated(true)

            setVisibilityGone(true)

            setText(updateActionModel.first)

            setTextColor(textColor)

            applyLabelSecondaryTheme(this, theme)

            setOnClickListener {
                RequestActionClickListener(this@DetailsRequestFragment, 1).onClick(it)
            }
        }

        with(binding.actionDeleteTV) {

            visibility = View.GONE

            if (refuseActionModel == null) return@with

            setVisibilityGoneAnimated(true)

            setVisibilityGone(true)

            setText(refuseActionModel.first)

            setTextColor(textColor)

            applyLabelSecondaryTheme(this, theme)

            setOnClickListener { RequestActionClickListener(this@DetailsRequestFragment, 2).onClick(it) }
        }

        // Keeps the container hidden when neither action exists, so no empty row remains.
        binding.containerActionsVG.setVisibilityGone(refuseActionModel != null || updateActionModel != null)
    }

    /**
     * Handles only 404, and only when errorMessageArg is set: it passes a payload to
     * setLeftButton, finishes the activity and returns true. Every other case returns false and
     * leaves the error to the caller.
     */
    fun handleErrorCode(error: Int): Boolean {
        return when(error) {
            404 -> {
                errorMessageArg ?: return false

                setLeftButton(
                    TypedPayload(
                        5, NotificationArgs(
                            null, null, errorMessageArg, 3
                        )
                    )
                )

                requireActivity().finish()

                true
            }
            else ->  false
        }
    }

    fun openFile(file: File) {
        try {
            // The authority must match the FileProvider declared as packageName + ".provider".
            // getUriForFile throws for files outside that provider's configured paths, and the
            // catch turns any failure here, including no app able to open the file, into a toast.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // A chooser is always shown, even when a single app could open the file.
            startActivity(Intent.createChooser(intent, getString(R.string.choose_application_open)))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.no_activity_found, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every flag defaults to false, so callers name only the parts to show. For example,
     * updateVisibility(isRefreshVisible = true, isContentVisible = true) passes false for the
     * progress bar and the loading container.
     */
    fun updateVisibility(
        isRefreshVisible: Boolean = false,
        isContentVisible: Boolean = false,
        isProgressBarVisible: Boolean = false,
        isLoadingVisible: Boolean = false
    ) {
        with(binding.swipeRefreshLayout) {
            // The refresh spinner is stopped on every call, whichever parts are shown.
            isRefreshing = false
            setVisibilityGone(isRefreshVisible)
        }

        binding.contentLinearLayout.setVisibilityGone(isContentVisible)

        binding.progressBar.setVisibilityGone(isProgressBarVisible)

        binding.bindingContainerLoadingVG.root.setVisibilityGone(isLoadingVisible)
    }
}
