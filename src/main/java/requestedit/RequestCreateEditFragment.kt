/*
 * Runs a screen with a form of four phone fields, a description input, file attachments and a
 * submit button, backed by RequestFormPresenter. onCreateView looks up each child view by id and
 * builds RequestCreateEditBinding. onActivityCreated, the fill and theme methods and setViewsState
 * all read that binding, so it must be set before any of them run. onAttach builds the presenters
 * from the application component. onActivityCreated then wires listeners, copies optional org and
 * account ids into the presenter and its repository, attaches the view and subscribes to loadForm.
 * fillForm, showFiles and setViewsState push incoming data and view-state flags into the bound
 * views, and onDestroyView detaches both presenters.
 */
package requestedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.dispatch.RateAppPresenter
import app.model.FileUploaded as FileUploaded2
import app.files.model.FilePresentationModel
import app.screens2.MultiTypeHandler as LoadingContainerBinding
import databinding.RequestCreateEditBinding
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import requests.RequestPresentationModel
import clicks.NotificationStatusAction as ClickDispatchListener
import settings.SettingsFunctionAdapter
import settings.requestable.SwitchCallback
import app.ui.helpers.addTextChangedCallback
import app.ui.helpers.setOnFocusChangeCallback
import app.ui.helpers.showOrHide
import files.FileMapper
import lorrirex.FilesFormMapper
import requestedit.FormFieldUpdater as ActionHandler
import requestedit.FormLoadHandler as FormResultHandler
import errors.ErrorViewsHost
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewLookup
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyTextThemeFromFragment
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyThemeToText

import com.google.android.material.appbar.AppBarLayout

import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView
import ru.selratra.sdk.uikit.view.KeyInputColumnView

class RequestCreateEditFragment : BaseMainFragment(), ErrorViewsHost, BaseView {

    /**
     * Created in onAttach, attached to this view in onActivityCreated and detached in
     * onDestroyView; reading it before onAttach throws because it is lateinit.
     */
    lateinit var presenter: RequestFormPresenter
    lateinit var rateAppPresenter: RateAppPresenter

    /**
     * Assigned only inside onCreateView once every required view is found; any method that touches
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RequestCreateEditBinding
    /**
     * Each of these is resolved once, on first read, through ActionSupplier with the given index;
     * callers cast the result to a nullable type, so a null result simply skips the dependent
     * step.
     */
    val requestTitleArgs by lazy(ActionSupplier(this, 0))
    /**
     * When this is null or its title is null, the top bar and the activity title fall back to the
     * request_create_title string, and loadForm receives a null id.
     */
    val requestData by lazy(ActionSupplier(this, 5))
    private val orgIdLiveData by lazy(ActionSupplier(this, 8))
    private val accountIdLiveData by lazy(ActionSupplier(this, 9))
    /**
     * Not lazy, so this same ActionSupplier object is what getDefaultAction hands out each time.
     */
    private val inputHandler = ActionSupplier(this, 10)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_request_create_edit, container, false)
        // Every required child view is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.appNotificationView
        // run is inline, so "return rootLayout" inside the block returns from onCreateView itself,
        // while return@bind only leaves the block and falls through to the throw below.
        run bind@{
            val appNotificationView =
                ViewLookup.findChildViewById<AppNotificationView>(view, R.id.appNotificationView) ?: return@bind
            missingId = R.id.appTopBarLayout
            // The app bar is only checked for presence; it is not kept or passed into the binding.
            ViewLookup.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) ?: return@bind
            missingId = R.id.appTopBarView
            val appTopBarView = ViewLookup.findChildViewById<AppTopBarView>(view, R.id.appTopBarView) ?: return@bind
            missingId = R.id.bindingContainerLoadingVG
            val loadingContainer =
                ViewLookup.findChildViewById<View>(view, R.id.bindingContainerLoadingVG) ?: return@bind
            // The loading container is wrapped in its own binding, which later exposes the primary
            // view and progressBar used by setViewsState and onThemeApplied.
            val loadingContainerBinding = loading.LoadingOverlayBinding.bind(loadingContainer)
            missingId = R.id.cellPhoneEditText
            val cellPhoneEditText =
                ViewLookup.findChildViewById<EditText>(view, R.id.cellPhoneEditText) ?: return@bind
            missingId = R.id.cellPhoneTextView
            val cellPhoneTextView =
                ViewLookup.findChildViewById<TextView>(view, R.id.cellPhoneTextView) ?: return@bind
            // The layout root must be a RelativeLayout, otherwise this cast throws
            // ClassCastException before the binding is built.
            val rootLayout = view as RelativeLayout
            missingId = R.id.contentLinearLayout
            val contentLinearLayout =
                ViewLookup.findChildViewById<LinearLayout>(view, R.id.contentLinearLayout) ?: return@bind
            missingId = R.id.creatingButton
            val creatingButton =
                ViewLookup.findChildViewById<AppCompatButton>(view, R.id.creatingButton) ?: return@bind
            missingId = R.id.descriptionKeyInputView
            val descriptionKeyInputView =
                ViewLookup.findChildViewById<KeyInputColumnView>(view, R.id.descriptionKeyInputView) ?: return@bind
            missingId = R.id.globalErrorView
            val globalErrorView =
                ViewLookup.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView) ?: return@bind
            missingId = R.id.groupFilesAttachmentsView
            val groupFilesAttachmentsView = ViewLookup.findChildViewById<GroupFilesAttachmentsWithAddingView>(
                view,
                R.id.groupFilesAttachmentsView
            ) ?: return@bind
            missingId = R.id.homePhoneEditText
            val homePhoneEditText =
                ViewLookup.findChildViewById<EditText>(view, R.id.homePhoneEditText) ?: return@bind
            missingId = R.id.homePhoneTextView
            val homePhoneTextView =
                ViewLookup.findChildViewById<TextView>(view, R.id.homePhoneTextView) ?: return@bind
            missingId = R.id.mobilePhoneEditText
            val mobilePhoneEditText =
                ViewLookup.findChildViewById<EditText>(view, R.id.mobilePhoneEditText) ?: return@bind
            missingId = R.id.mobilePhoneTextView
            val mobilePhoneTextView =
                ViewLookup.findChildViewById<TextView>(view, R.id.mobilePhoneTextView) ?: return@bind
            missingId = R.id.phoneTextView
            val phoneTextView = ViewLookup.findChildViewById<TextView>(view, R.id.phoneTextView) ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewLookup.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@bind
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout =
                ViewLookup.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout) ?: return@bind
            missingId = R.id.workPhoneEditText
            val workPhoneEditText =
                ViewLookup.findChildViewById<EditText>(view, R.id.workPhoneEditText) ?: return@bind
            missingId = R.id.workPhoneTextView
            val workPhoneTextView =
                ViewLookup.findChildViewById<TextView>(view, R.id.workPhoneTextView) ?: return@bind
            // rootLayout fills two constructor slots, the root and the screen container that
            // onThemeApplied later themes through containerScreenVG.
            binding = RequestCreateEditBinding(
                rootLayout, appNotificationView, appTopBarView, loadingContainerBinding, cellPhoneEditText,
                cellPhoneTextView, rootLayout, contentLinearLayout, creatingButton, descriptionKeyInputView,
                globalErrorView, groupFilesAttachmentsView, homePhoneEditText, homePhoneTextView, mobilePhoneEditText,
                mobilePhoneTextView, phoneTextView, progressBar, swipeRefreshLayout, workPhoneEditText,
                workPhoneTextView
            )
            return rootLayout
        }
        // missingId still holds the id of the lookup that returned null, so the message names that
        // exact view; for example a layout without progressBar reports the progressBar resource
        // name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must be a BaseApp, otherwise this cast throws; all dependencies below
        // come from its component.
        val app = requireActivity().application as BaseApp
        val component = app.appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.supportPresenter()
        // The presenter gets its own securePrefsProvider.get() result, obtained by a separate call
        // from the one that sets sharedPreferencesManager.
        presenter = RequestFormPresenter(
            component.requestsInteractorProvider.get(),
            FilesFormMapper(),
            FileMapper(),
            component.securePrefsProvider.get()
        )
        rateAppPresenter = component.rateAppPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs binding from onCreateView and presenter from onAttach, which the fragment
        // lifecycle runs before this method.
        binding.appTopBarView.configure(
            title = (requestData as RequestPresentationModel?)?.title ?: getString(R.string.request_create_title),
            action = ActionSupplier(this, 1) as () -> Unit
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SettingsFunctionAdapter(0x14, this))
        binding.mobilePhoneEditText.addTextChangedCallback(ActionHandler(this, 0) as (String) -> Unit)
        binding.cellPhoneEditText.addTextChangedCallback(ActionHandler(this, 1) as (String) -> Unit)
        // Only the home and work phone fields get this input type and a focus-change callback,
        // while the mobile and cell fields react to each text change instead.
        binding.homePhoneEditText.inputType = 3
        binding.homePhoneEditText.setOnFocusChangeCallback(ActionHandler(this, 2))
        binding.workPhoneEditText.inputType = 3
        binding.workPhoneEditText.setOnFocusChangeCallback(ActionHandler(this, 3))
        binding.creatingButton.applyPrimaryButtonTheme(resolveStartTheme())
        binding.creatingButton.setOnClickListener(ClickDispatchListener(2, this))
        binding.bindingContainerLoadingVG.primary.setOnClickListener(MainNavigationClickListener(0))

        (orgIdLiveData as Long?)?.let {
            presenter.orgId = it
            presenter.requestsUseCase.requestsRepository.orgId = it
        }
        (accountIdLiveData as Long?)?.let {
            presenter.accountId = it
            presenter.requestsUseCase.requestsRepository.accountId = it
        }
        // The view is attached before setStatus and the subscription, so results delivered by the
        // two FormResultHandler objects always have a view to update.
        presenter.attachRequestView(this)
        presenter.setStatus(1)
        presenter.safeSubscribe(
            presenter.loadForm((requestData as RequestPresentationModel?)?.id, requestTitleArgs as String?),
            FormResultHandler(presenter, 0),
            FormResultHandler(presenter, 1)
        )
        rateAppPresenter.attach(this)
    }

    /**
     * Fires LoadingContainerBinding(11) through sendCreateOrUpdateRequest and then asks the
     * activity to go back; if the fragment is detached, only the event is sent.
     */
    fun onCancelClick() {
        LoadingContainerBinding.sendCreateOrUpdateRequest(LoadingContainerBinding(11))
        activity?.onBackPressed()
    }

    fun onBackButtonClick() {
        LoadingContainerBinding.sendCreateOrUpdateRequest(LoadingContainerBinding(11))
        activity?.onBackPressed()
    }


    /**
     * Pairs with the attach calls in onActivityCreated so neither presenter keeps a reference to
     * this view after it is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        rateAppPresenter.detach()
    }

    /**
     * Converts presentation file models to FileUploaded2 and shows them; confines and mimeTypes
     * are accepted but not read here.
     */
    fun showFiles(
        files: List<FilePresentationModel>,
        confines: String,
        mimeTypes: List<String>
    ) {
        // A size that is not a decimal number, such as "1.5 MB", becomes 0L, while clientId keeps
        // the raw size string unchanged.
        val fileUploaded2 = files.map { file ->
            FileUploaded2(
                file.fileId,
                file.ext,
                file.title,
                file.title,
                file.title,
                file.size.toLongOrNull() ?: 0L
            ).apply {
                clientId = file.size
            }
        }
        showAttachments(fileUploaded2)

    }

    /**
     * The attachments view is hidden first, and SwitchCallback runs with the presenter's current
     * form only when that form is non-null; with no form, hiding is the only effect.
     */
    fun showAttachments(attachments: List<FileUploaded2>) {
        binding.groupFilesAttachmentsView.visibility = View.GONE
        val callback = SwitchCallback(this, 1, attachments)
        presenter.form?.let { callback.invoke(it) }
    }

    /**
     * Runs ActionHandler(this, 8) on the presenter's form when there is one, then clears
     * attachments by calling showAttachments with an empty list.
     */
    fun fillForm(form: RequestForm) {
        val callback = ActionHandler(this, 8)
        presenter.form?.let { callback.invoke(it) }
        showAttachments(emptyList())
        // The shared phone section header is taken from the mobile phone field.
        binding.phoneTextView.text = form.mobilePhone.header

        bindPhoneField(binding.mobilePhoneTextView, binding.mobilePhoneEditText, form.mobilePhone)
        bindPhoneField(binding.cellPhoneTextView, binding.cellPhoneEditText, form.cellPhone)
        bindPhoneField(binding.homePhoneTextView, binding.homePhoneEditText, form.homePhone)
        bindPhoneField(binding.workPhoneTextView, binding.workPhoneEditText, form.workPhone)
        binding.creatingButton.text = form.button.text
    }

    override fun hideNotification() {
        // The two flags given here are the reverse of those in showNotification.
        binding.appNotificationView.setLoadingState(
            false,
            true
        )
    }

    override fun showNotification() {
        binding.appNotificationView.setLoadingState(
            true,
            false
        )
    }

    /**
     * Restores the activity title only when the host is a MainActivity, using the same title
     * fallback as the top bar.
     */
    override fun release() {
        super.release()
        (activity as? MainActivity)?.let {
            it.setTitle((requestData as RequestPresentationModel?)?.title ?: getString(R.string.request_create_title))
        }
    }

    /**
     * Each phone EditText gets the theme's text color for input and its hint color for
     * placeholders, so typed text and hints stay readable on the themed background.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        val primary = theme.primary(requireContext())
        val background = theme.background(requireContext())
        val secondary = theme.secondary(requireContext())
        val textPrimary = theme.textColor(requireContext())
        val success = theme.border(requireContext())
        val textSecondary = theme.hintColor(requireContext())

        activity?.applyStatusBarTheme(theme)
        binding.containerScreenVG.applyBackgroundTheme(theme)
        binding.appTopBarView.applyTheme(theme)
        binding.descriptionKeyInputView.applyTheme(theme)
        binding.groupFilesAttachmentsView.applyTheme(theme)
        applyTextThemeFromFragment(binding.phoneTextView)
        applyThemeToText(binding.cellPhoneTextView)
        binding.cellPhoneEditText.setTextColor(textPrimary)
        binding.cellPhoneEditText.setHintTextColor(textSecondary)
        applyThemeToText(binding.mobilePhoneTextView)
        binding.mobilePhoneEditText.setTextColor(textPrimary)
        binding.mobilePhoneEditText.setHintTextColor(textSecondary)
        applyThemeToText(binding.homePhoneTextView)
        binding.homePhoneEditText.setTextColor(textPrimary)
        binding.homePhoneEditText.setHintTextColor(textSecondary)
        applyThemeToText(binding.workPhoneTextView)
        binding.workPhoneEditText.setTextColor(textPrimary)
        binding.workPhoneEditText.setHintTextColor(textSecondary)
        binding.appNotificationView.applyTheme(theme)
        // The overlay's own progress bar is themed here, separately from the screen-level
        // progressBar.
        applyThemeToProgressBar(theme, binding.bindingContainerLoadingVG.progressBar)
    }

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    /**
     * Always returns the single inputHandler created when the fragment is constructed.
     */
    override fun getDefaultAction(): () -> Unit = inputHandler as () -> Unit

    override val progressBar: ProgressBar
        get() = binding.progressBar

    companion object {

        @JvmStatic
        fun bindPhoneField(view: TextView, text: EditText, field: Text) {
            view.text = field.label
            val value = field.value
            text.setText(value ?: "")
            // An empty placeholder leaves whatever hint the layout already set.
            if (field.placeholder.length > 0) {
                text.hint = field.placeholder
            }
        }

        // Each set bit in hiddenFlags hides or disables one part of the screen
        @JvmStatic
        fun setViewsState(fragment: RequestCreateEditFragment, hiddenFlags: Int) {
            // Only the bits 1, 4, 8, 0x10, 0x20 and 0x40 are read, and other bits change nothing;
            // for example 0x21 hides the swipe layout and the content while the swipe stays
            // enabled and the progress bar, loading container and button remain shown.
            val showSwipe = (hiddenFlags and 1) == 0
            val swipeEnabled = (hiddenFlags and 4) == 0
            val showProgress = (hiddenFlags and 8) == 0
            val showLoadingContainer = (hiddenFlags and 0x10) == 0
            val showContent = (hiddenFlags and 0x20) == 0
            val showButton = (hiddenFlags and 0x40) == 0
            val swipeRefreshLayout = fragment.binding.swipeRefreshLayout
            swipeRefreshLayout.showOrHide(showSwipe, showSwipe, 4)
            swipeRefreshLayout.isEnabled = swipeEnabled
            // The refresh spinner is always stopped, whatever flags are passed, so a
            // pull-to-refresh ends on every state change.
            swipeRefreshLayout.isRefreshing = false
            fragment.binding.progressBar.showOrHide(showProgress, showProgress, 4)
            fragment.binding.bindingContainerLoadingVG.primary.showOrHide(showLoadingContainer, showLoadingContainer, 4)
            fragment.binding.contentLinearLayout.showOrHide(showContent, showContent, 4)
            fragment.binding.creatingButton.showOrHide(showButton, showButton, 4)
        }
    }
}
