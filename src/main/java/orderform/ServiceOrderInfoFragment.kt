/*
 * Runs an order form screen with a description input, four phone inputs and, depending on the type
 * argument, a list of selected services. onCreate reads the fragment arguments into type,
 * mainCategory and description. onCreateView inflates the layout and builds the binding by hand.
 * onActivityCreated then wires the listeners, attaches the presenter, and either shows a
 * repository form at once or subscribes to an asynchronous form load. onAttach runs before the
 * other callbacks and creates the presenter they use, and onDestroyView detaches it; the presenter
 * calls back into showForm and showNotification to fill the views.
 */
package orderform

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
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import pass.ui.MultiTypeAdapter
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.marketplace.services.FieldPhone
import app.selratra.ru.selratra.domain.models.marketplace.services.Form
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import collections.SwitchCallback
import categories.MainCategoryPresentationModel
import orderform.FragmentFillingOrderInformationBinding as EditFormViews
import loading.LoadingOverlayBinding as LoadingViews
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityAnimated
import app.ui.helpers.tintEditTextCursorAndHighlight
import app.ui.helpers.setClickListener
import app.ui.helpers.setClickListenerDebounced
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.ActionDescription
import app.ui.list2.ItemModel
import app.ui.list2.MultiplexedCallback
import app.ui.list2.ViewActionRunnable
import app.selratra.parcel.SwitchClickListener
import servicemodels.ServiceItemModel
import themes.DarkTheme
import themes.Theme
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyFragmentTextTheme as applyEditTextThemeFromFragment
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment.Companion.applyTextThemeFromFragment
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.RemovableItemsView
import com.google.android.material.appbar.AppBarLayout

class ServiceOrderInfoFragment : BaseMainFragment(), BaseView {
    /**
     * Set only in onCreate, and only when the fragment has an arguments bundle; without one, the
     * first read in onActivityCreated throws UninitializedPropertyAccessException.
     */
    lateinit var type: String

    /**
     * Parcelable from the "main_category" argument; when it is non-null, onActivityCreated reads
     * the form from the repository synchronously instead of loading it.
     */
    var mainCategory: MainCategoryPresentationModel? = null

    /**
     * From the "description" argument; showForm prefers it over the form's own description value,
     * and when mainCategory is null it decides whether the asynchronous form load starts at all.
     */
    @JvmField var description: String? = null

    @JvmField var isEdited = false

    /**
     * Last form passed to showForm; stays null until the first call.
     */
    @JvmField var form: Form? = null

    /**
     * Created in onAttach, attached to this view in onActivityCreated and detached in
     * onDestroyView.
     */
    lateinit var presenter: OrderFormPresenter

    /**
     * Assigned in onCreateView only after every required child view is found; otherwise
     * onCreateView throws before this is set.
     */
    lateinit var binding: EditFormViews

    /**
     * Both views are read through binding, so these getters only work after onCreateView has run.
     */
    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val titleResId: Int = R.string.service_title_filling_order_information

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The theme is resolved here again as well as in onCreate, so it reflects the theme
        // current at this point.
        val startTheme = resolveStartTheme()
        theme = startTheme

        binding.apply {

            appTopBarView.configure(
                title = getString(titleResId),
                action = OrderFormActions(this@ServiceOrderInfoFragment, 3) as () -> Unit
            )

            // The services list is set up only for types other than "contacts_with_description"; a
            // missing "services" argument becomes an empty list, which hides removableItemsView.
            if (type != "contacts_with_description") {
                val services = requireArguments().getParcelableArrayList<ServiceItemModel>("services").orEmpty()
                removableItemsView.setVisibilityGoneAnimatedDefault(services.isNotEmpty(), true)

                // Each service becomes an ItemModel keyed by its id as a string, with a "main /
                // category" subtitle; main category "Repair" and category "Plumbing" give "Repair
                // / Plumbing".
                val items = services.map { service ->
                    ItemModel(
                        service.id.toString(),
                        service.title,
                        "${service.mainCategoryName} / ${service.categoryName}",
                        theme
                    )
                }

                // The callback receives the original service list, not the mapped items, together
                // with this fragment.
                val callback = MultiplexedCallback(services, 12, this@ServiceOrderInfoFragment)

                removableItemsView.listView.apply {
                    // The adapter gets a fresh ArrayList copy of the mapped items rather than the
                    // list returned by map.
                    val adapter = MultiTypeAdapter(
                        ArrayList(items),
                        SwitchCallback(12, callback), 8
                    )
                    setAdapter(adapter)
                }
            }

            // The description input is visible only for the "contacts_with_description" type, the
            // reverse of the condition that sets up the services list.
            descriptionKeyInputView.isVisible = type == "contacts_with_description"
            val descriptionString = getString(R.string.order_title)
            // Starts with the order_title key and an empty value; showForm later replaces both
            // through bindColumn.
            descriptionKeyInputView.setKeyAndValue(descriptionString, "")
            descriptionKeyInputView.onInput = FormPhoneSetter(this@ServiceOrderInfoFragment, 4) as (String) -> Unit
            descriptionKeyInputView.setOnFocusChangeListener(OrderFormActions(this@ServiceOrderInfoFragment, 4) as () -> Unit)
            // Queued on the input view's message queue to run 500 ms after this setup rather than
            // immediately.
            descriptionKeyInputView.postDelayed(ViewActionRunnable(4, this@ServiceOrderInfoFragment), 500L)

            // The four phone inputs get their cursor and highlight tint from this freshly resolved
            // theme.
            val inputTheme = resolveStartTheme()
            cellPhoneEditText.tintEditTextCursorAndHighlight(inputTheme)
            mobilePhoneEditText.tintEditTextCursorAndHighlight(inputTheme)

            homePhoneEditText.tintEditTextCursorAndHighlight(inputTheme)
            workPhoneEditText.tintEditTextCursorAndHighlight(inputTheme)

            // Cell and mobile inputs use the debounced click helper while home and work use the
            // plain one; each setter carries its own index, 0 to 3, in the same order showForm
            // binds the fields.
            cellPhoneEditText.setClickListenerDebounced(FormPhoneSetter(this@ServiceOrderInfoFragment, 0))
            mobilePhoneEditText.setClickListenerDebounced(FormPhoneSetter(this@ServiceOrderInfoFragment, 1))
            homePhoneEditText.setClickListener(FormPhoneSetter(this@ServiceOrderInfoFragment, 2))
            workPhoneEditText.setClickListener(FormPhoneSetter(this@ServiceOrderInfoFragment, 3))

            checkoutButton.setOnClickListener(SwitchClickListener(27, this@ServiceOrderInfoFragment))

            // Attached before both branches below, because the mainCategory branch reads the view
            // back from the presenter and calls showForm only when that view is non-null.
            presenter.attach(this@ServiceOrderInfoFragment)
            // Three outcomes: with mainCategory set, the repository form is shown synchronously;
            // otherwise, with description set, the form loads asynchronously; with both null,
            // nothing is loaded here.
            if (this@ServiceOrderInfoFragment.mainCategory != null) {
                val presenter = presenter
                val form = presenter.useCase.serviceRepository.getForm()
                presenter.setViewState(3)
                (presenter.getView() as ServiceOrderInfoFragment?)?.showForm(form)
            } else if (description != null) {
                presenter.setViewState(1)

                val useCase = presenter.useCase

                // The Completable from getFormForMeters is wrapped twice by the use case, and the
                // two handlers, indices 0 and 1, are passed to safeSubscribe.
                presenter.safeSubscribe(
                    useCase.wrapObservable(
                        useCase.wrapCompletable(
                            useCase.serviceRepository.getFormForMeters()
                        )
                    ),
                    OrderFormResultHandler(presenter, 0),
                    OrderFormResultHandler(presenter, 1)
                )
            }
        }
    }

    /**
     * onAttach runs before onCreate and onActivityCreated in the fragment lifecycle, so the
     * presenter and the shared managers exist by the time those callbacks use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = requireActivity()
        val application = activity.application as BaseApp
        val component =  application.appComponent()
        supportPresenter = component.supportPresenter()
        sharedPreferencesManager = component.prefs()

        presenter = OrderFormPresenter(component.serviceInteractorProvider.get())
        component.menuStorageProvider.get()
    }

    /**
     * The description argument wins over form.descriptionValue, and an empty string is shown when
     * both are null; a "Fix tap" argument with any form value shows "Fix tap".
     */
    fun showForm(form: Form) {
        this.form = form

        val descriptionString = description ?: form.descriptionValue

        binding.apply {
            descriptionKeyInputView.bindColumn(
                key = form.descriptionTitle,
                value = descriptionString ?: "",
                symbol = null,
                description = form.descriptionPlaceholder
            )
            contactsTitleTextView.text = form.contactsTitle
            // Pairs each label and input with its FieldPhone in a fixed order of cell, mobile,
            // home and work, so the rows cannot be mismatched.
            val firstPhone = listOf(
                Triple(cellPhoneTextView, cellPhoneEditText, form.cellPhone),
                Triple(mobilePhoneTextView, mobilePhoneEditText, form.mobilePhone),
                Triple(homePhoneTextView, homePhoneEditText, form.homePhone),
                Triple(workPhoneTextView, workPhoneEditText, form.workPhone)
            )
            firstPhone.forEach { (textView, editText, model) ->
                this@ServiceOrderInfoFragment.bindPhoneField(textView, editText, model)
            }
        }
    }

    /**
     * Sets the label and value from the model; the input's hint is replaced only for a non-empty
     * placeholder, so an empty one keeps the layout's hint. The hint color is set after the
     * fragment text theme, so it is the last hint color applied.
     */
    fun bindPhoneField(textView: TextView, editText: EditText, model: FieldPhone) {
        val theme = this.theme
        theme.textColor(requireContext())
        theme.borderColor(requireContext())
        theme.cursorColor(requireContext())
        theme.highlightColor(requireContext())
        val hintColor = theme.hintColor(requireContext())
        theme.placeholderColor(requireContext())

        textView.text = model.title
        applyTextThemeFromFragment(textView)

        editText.setText(model.value)
        if (model.placeHolder.isNotEmpty()) {
            editText.hint = model.placeHolder
        }
        applyEditTextThemeFromFragment(editText)
        editText.setHintTextColor(hintColor)
    }

    /**
     * Shows the notification view with animation, then binds the message with the open-requests
     * action label; the icon tint depends on whether the current start theme is dark, and two
     * callbacks with indices 2 and 1 are passed.
     */
    fun showNotification(notification: String) {
        val appNotificationView = binding.appNotificationView
        val open = getString(R.string.action_service_notification_open_requests)
        appNotificationView.setVisibilityAnimated(true, true)
        appNotificationView.bindNotification(
            ActionDescription(
                R.drawable.ic_notification_creating_services_order,
                notification,
                open,
                null,
                null,
                if (resolveStartTheme() is DarkTheme)
                    R.color.appNotificationColorIconDark else
                    R.color.appNotificationColorIcon,
                24
            ),
            OrderFormActions(this@ServiceOrderInfoFragment, 2) as () -> Unit,
            OrderFormActions(this@ServiceOrderInfoFragment,1) as () -> Unit
        )
    }

    /**
     * Reapplies the status bar, background, top bar, texts, notification, loading progress bar and
     * checkout button styles whenever a theme is applied.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)

        binding.apply {
            // The background uses the fragment's theme property, while the other views use the
            // theme parameter.
            containerScreenVG.applyBackgroundTheme(this@ServiceOrderInfoFragment.theme)
            appTopBarView.applyTheme(theme)
            applyTextThemeFromFragment(contactsTitleTextView)
            descriptionKeyInputView.applyTheme(theme)
            appNotificationView.applyTheme(theme)
            applyThemeToProgressBar(theme, bindingContainerLoadingVG.progressBar)
            checkoutButton.applyPrimaryButtonTheme(theme)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown; the same presenter instance is attached again if
        // onActivityCreated runs for a new view.
        presenter.detach()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val startTheme = resolveStartTheme()
        theme = startTheme
        // A missing "type" key defaults to "contacts_with_description"; with a null bundle, none
        // of the three fields are set.
        arguments?.let { args ->
            type = args.getString("type", "contacts_with_description")
            mainCategory = args.getParcelable("main_category")
            description = args.getString("description")
        }
    }

    /**
     * Each child view is looked up in a fixed order, and the first missing one ends the bind block
     * with null.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_filling_order_information, parent, false)
        // Holds the id looked up last, so a missing view can be named in the error
        var id = R.id.appNotificationView
        val created = run bind@{
            val appNotificationView =
                ViewBindings.findChildViewById<AppNotificationView>(view, id) ?: return@bind null
            id = R.id.appTopBarLayout
            // Looked up only to confirm it is present; the result is not kept.
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@bind null
            id = R.id.appTopBarView
            val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, id) ?: return@bind null
            id = R.id.bindingContainerLoadingVG
            val loadingView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            // Builds the nested loading binding from the included layout's root view.
            val bindingContainerLoadingVG = LoadingViews.bind(loadingView)
            id = R.id.cellPhoneEditText
            val cellPhoneEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind null
            id = R.id.cellPhoneTextView
            val cellPhoneTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.checkoutButton
            val checkoutButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@bind null
            id = R.id.contactsTitleTextView
            val contactsTitleTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            // The root must be a RelativeLayout, or the cast throws ClassCastException; it is
            // passed to the binding twice, as the root and as containerScreenVG.
            val containerScreenVG = view as RelativeLayout
            id = R.id.contentLinearLayout
            val contentLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.descriptionKeyInputView
            val descriptionKeyInputView =
                ViewBindings.findChildViewById<KeyInputColumnView>(view, id) ?: return@bind null
            id = R.id.globalErrorView
            val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, id) ?: return@bind null
            id = R.id.homePhoneEditText
            val homePhoneEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind null
            id = R.id.homePhoneTextView
            val homePhoneTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.mobilePhoneEditText
            val mobilePhoneEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind null
            id = R.id.mobilePhoneTextView
            val mobilePhoneTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind null
            id = R.id.removableItemsView
            val removableItemsView =
                ViewBindings.findChildViewById<RemovableItemsView>(view, id) ?: return@bind null
            id = R.id.workPhoneEditText
            val workPhoneEditText = ViewBindings.findChildViewById<EditText>(view, id) ?: return@bind null
            id = R.id.workPhoneTextView
            val workPhoneTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            EditFormViews(
                containerScreenVG, appNotificationView, appTopBarView, bindingContainerLoadingVG,
                cellPhoneEditText, cellPhoneTextView, checkoutButton, contactsTitleTextView,
                containerScreenVG, contentLinearLayout, descriptionKeyInputView, globalErrorView,
                homePhoneEditText, homePhoneTextView, mobilePhoneEditText, mobilePhoneTextView,
                progressBar, removableItemsView, workPhoneEditText, workPhoneTextView
            )
        }
        // The id left from the failed lookup names the missing view in the exception message.
        if (created == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = created
        return view
    }

    // Every section that is not passed as visible gets hidden
    fun setSectionVisibility(
        contentVisible: Boolean = false,
        submitVisible: Boolean = false,
        progressVisible: Boolean = false,
        pageHeaderVisible: Boolean = false
    ) {
        // Each call passes the same flag to both parameters of the helper;
        // setSectionVisibility(progressVisible = true) shows only progressBar and hides the
        // content, the checkout button and the loading view's primary.
        binding.contentLinearLayout.setVisibilityGoneAnimatedDefault(contentVisible, contentVisible)
        binding.checkoutButton.setVisibilityGoneAnimatedDefault(submitVisible, submitVisible)
        binding.progressBar.setVisibilityGoneAnimatedDefault(progressVisible, progressVisible)
        binding.bindingContainerLoadingVG.primary.setVisibilityGoneAnimatedDefault(pageHeaderVisible, pageHeaderVisible)
    }
}
