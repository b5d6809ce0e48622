/*
 * Shows a three-step form for creating a real estate record, with one view per step, a progress
 * header, an optional message and back and next buttons. onAttach builds the presenter from the
 * application's component, onCreateView collects every layout view into a FormScreenViews binding,
 * and onActivityCreated wires the top bar, pull-to-refresh and both buttons before it attaches and
 * starts the presenter. showState redraws everything from the presenter's state, hooks each
 * field's callbacks back to the presenter or to handlers, and uses applyStepVisibility so only the
 * current step's view is shown. updateButtons runs after each redraw and on any step 3 input, so
 * the next button's enabled state follows step validity.
 */
package presentation.realestate.creating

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

import app.selratra.base.BaseMainFragment

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState
import app.selratra.ru.selratra.domain.models.realestate.display
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.MessageView
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep1View
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep2View
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep3View
import pass.ui.InputData

import app.screens2.FormScreenViews

import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applySecondaryButtonTextTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault

import androidx.viewbinding.ViewBindings as ViewUtils

import com.google.android.material.appbar.AppBarLayout

import app.ui.helpers.setVisibilityAnimated

import themes.LightTheme
import themes.Theme

import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.ProgressDetailsView

/**
 * Implements RealEstateCreatingView so the presenter can drive the screen. presenter and binding
 * are lateinit: onAttach sets presenter and onCreateView sets binding, and both run before
 * onActivityCreated reads them.
 */
class RealEstateCreatingFragment: BaseMainFragment(), RealEstateCreatingView  {

    /**
     * The same string resource backs titleResId for the base class and the top bar title set in
     * onActivityCreated.
     */
    val titleRes = R.string.title_real_estate_creating

    override val titleResId: Int get() = titleRes

    lateinit var presenter: RealEstateCreatingPresenter

    lateinit var binding: FormScreenViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_real_estate_creating, container, false)
        // binds the layout views and reports the first one that is missing
        var missingId = R.id.appTopBarLayout
        // run is inline, so return rootLayout inside it returns from onCreateView itself, while
        // each return@run only leaves the block. Falling out of the block therefore always means a
        // lookup failed, and missingId still names that view. Example: if contentVG is absent,
        // missingId was set to R.id.contentVG just before the lookup, and the exception reports
        // that resource name.
        run {
            // The app bar layout and the global error view are only checked for presence and are
            // not kept in the binding.
            if ((ViewUtils.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout?) == null) return@run
            missingId = R.id.appTopBarView
            val appTopBarView = ViewUtils.findChildViewById(view, R.id.appTopBarView) as AppTopBarView? ?: return@run
            missingId = R.id.containerActionsVG
            val actionsContainer = ViewUtils.findChildViewById(view, R.id.containerActionsVG) as LinearLayout? ?: return@run
            // The inflated root must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            val rootLayout = view as RelativeLayout
            missingId = R.id.contentVG
            val contentContainer = ViewUtils.findChildViewById(view, R.id.contentVG) as LinearLayout? ?: return@run
            missingId = R.id.emptyData
            val emptyDataView = ViewUtils.findChildViewById(view, R.id.emptyData) as TextView? ?: return@run
            missingId = R.id.globalErrorView
            if ((ViewUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?) == null) return@run
            missingId = R.id.messageView
            val messageView = ViewUtils.findChildViewById(view, R.id.messageView) as MessageView? ?: return@run
            missingId = R.id.nextRealEstateButton
            val nextButton = ViewUtils.findChildViewById(view, R.id.nextRealEstateButton) as AppCompatButton? ?: return@run
            missingId = R.id.prevRealEstateButton
            val prevButton = ViewUtils.findChildViewById(view, R.id.prevRealEstateButton) as AppCompatButton? ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.progressDetailsView
            val progressDetailsView = ViewUtils.findChildViewById(view, R.id.progressDetailsView) as ProgressDetailsView? ?: return@run
            missingId = R.id.realEstateCreatingStep1View
            val step1View = ViewUtils.findChildViewById(view, R.id.realEstateCreatingStep1View) as RealEstateCreatingStep1View? ?: return@run
            missingId = R.id.realEstateCreatingStep2View
            val step2View = ViewUtils.findChildViewById(view, R.id.realEstateCreatingStep2View) as RealEstateCreatingStep2View? ?: return@run
            missingId = R.id.realEstateCreatingStep3View
            val step3View = ViewUtils.findChildViewById(view, R.id.realEstateCreatingStep3View) as RealEstateCreatingStep3View? ?: return@run
            missingId = R.id.swipeRefresh
            val swipeRefresh = ViewUtils.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout? ?: return@run

            // Arguments are positional, so their order must match the FormScreenViews constructor.
            // The casts elsewhere in this class, such as errorView to ProgressDetailsView, depend
            // on which view ends up in which property.
            binding = FormScreenViews(
                rootLayout,
                appTopBarView,
                actionsContainer,
                rootLayout,
                contentContainer,
                emptyDataView,
                messageView,
                nextButton,
                prevButton,
                progressBar,
                progressDetailsView,
                step1View,
                step2View,
                step3View,
                swipeRefresh
            )
            return rootLayout
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {

            // The top bar action goes through the activity's back handling. If the fragment is
            // detached, activity is null and the tap does nothing.
            topBar.configure(
                title = getString(titleRes),
                action = { activity?.onBackPressed() }
            )

            // Pull-to-refresh calls presenter.start() again, the same call used for the first load
            // below.
            refreshLayout.setOnRefreshListener { presenter.start() }

            // Direction 1 makes StepClickListener move forward. It treats any direction other than
            // 0 as forward.
            submitButton.setOnClickListener(StepClickListener(
                this@RealEstateCreatingFragment,
                1
            ))

            // Direction 0 steps back. updateButtons hides this button on step 1, so it is only
            // shown when a previous step exists.
            extraView.setOnClickListener(StepClickListener(
                this@RealEstateCreatingFragment,
                0,
            ))

            // attach comes before start so the presenter already has this view when start runs.
            presenter.attach(this@RealEstateCreatingFragment)
            presenter.start()

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application must be a BaseApp. The component it returns supplies the preferences,
        // the support presenter and the interactor used below.
        val appComponent = requireActivity().application.let {
            it as BaseApp
        }.appComponent()

        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()

        // onAttach runs before onCreateView and onActivityCreated, so presenter is ready when the
        // listeners and start use it.
        presenter = RealEstateCreatingPresenter(
            appComponent.realEstateInteractorProvider.get()
        )
    }

    /**
     * Redraws the whole screen: the progress header, the message, the three step views with their
     * callbacks, which step is visible, and then the button states. StepClickListener calls it
     * again after every step change, so every callback is reassigned on each call.
     */
    fun showState(state: RealEstateCreatingState) {
        // Inside this block, unqualified step and message come from presenter.state. The header
        // text is formatted from step.current, step.max and step.description (for example, step 2
        // of 3), and the bar takes step.getProgress().
        with(presenter.state) {

            (binding.errorView as ProgressDetailsView).updateProgress(
                getString(
                    R.string.real_estate_creating_description_progress_formatted,
                    step.current,
                    step.max,
                    step.description
                ),
                step.getProgress()
            )

            val messageView = binding.keyValueView as MessageView
            val message = this.message
            // The message view is hidden first, so a null message leaves it hidden. A non-null
            // message is then animated back in and filled, always with a LightTheme rather than
            // the applied theme.
            messageView.visibility = View.GONE

            if(message != null) {
                messageView.setVisibilityGoneAnimatedDefault(true, false)
                messageView.showMessage(message.text, null, message.type, LightTheme())
            }

            // Each step's fields are displayed with the theme from resolveStartTheme, which is
            // resolved once per step.
            val step1Theme = resolveStartTheme()
            val step1Views = binding.filesView as RealEstateCreatingStep1View
            with(step1Views) {

                // The click lambda reads onClickOrganization when the view is tapped, not now, so
                // the assignment further down this block still takes effect. The same holds for
                // the address and flat lambdas.
                organizationView.display(state.fieldOrganization, step1Theme) {
                    onClickOrganization()
                }

                addressView.display(state.fieldAddress, step1Theme) {
                    onClickAddress()
                }

                flatView.display(state.fieldFlat, step1Theme) {
                    onClickFlat()
                }

                // Account input goes through onInputAccount, which is set below to a
                // RealEstateSelectionHandler with the argument 6.
                accountView.apply {

                    display(state.fieldAccount, step1Theme)

                    onInput = {
                        onInputAccount(it)
                    }

                    setDecimalInput()
                }

                onClickOrganization = { presenter.selectOrganization() }
                onClickAddress = { presenter.selectAddress() }
                onClickFlat = { presenter.selectFlat() }
                onInputAccount = { RealEstateSelectionHandler(this@RealEstateCreatingFragment, 6).invoke(it) }

            }

            val step2Theme = resolveStartTheme()
            val step2Views = binding.inputView as RealEstateCreatingStep2View
            with(step2Views) {

                // Each step 2 field writes its text into its property of the shared input object
                // and then passes the whole object to onInput. The handler therefore always
                // receives all five values, not only the one that was edited.
                firstNameView.apply {

                    display(state.fieldFirstName, step2Theme)

                    onInput = {
                        step2Views.input.firstname = it; step2Views.onInput(step2Views.input)
                    }

                }

                secondNameView.apply {

                    display(state.fieldSecondName, step2Theme)

                    onInput = {
                        step2Views.input.secondname = it; step2Views.onInput(step2Views.input)
                    }

                }

                lastNameView.apply {

                    display(state.fieldLastName, step2Theme)

                    onInput = {
                        step2Views.input.lastname = it; step2Views.onInput(step2Views.input)
                    }

                }

                birthdayView.keyInputColumnView.apply {

                    display(state.fieldBirthday, step2Theme)

                    onInput = {
                        step2Views.input.birthday = it; step2Views.onInput(step2Views.input)
                    }

                    setDecimalInput()

                }

                addressView.apply {

                    display(state.fieldAddressRegistration, step2Theme)

                    onInput = {
                        step2Views.input.addressRegistration = it; step2Views.onInput(step2Views.input)
                    }

                }

                // The step 2 handler set here receives that combined input object on every edit.
                onInput = { RealEstateSelectionHandler(this@RealEstateCreatingFragment, 5).invoke(it) }

            }

            val step3Theme = resolveStartTheme()
            val step3Views = binding.secondInputView as RealEstateCreatingStep3View
            with(step3Views) {

                documentTypeView.apply {

                    display(state.fieldDocumentType, step3Theme) {
                        onClickDocumentType()
                    }

                }

                // Date and number edits store the typed text as a new Field.Value of the same type
                // when that field exists. They then send both current values as InputData, taking
                // the other value from the sibling view.
                documentDateView.apply {

                    display(state.fieldDocumentDate, step3Theme)

                    onInput = {
                        fieldDocumentDate?.let { field -> field.value = RealEstateCreatingState.Field.Value(field.type, it) }; step3Views.onInput(InputData(it, step3Views.documentNumberView.value))
                    }

                    setDecimalInput()

                }

                documentNumberView.apply {

                    display(state.fieldDocumentNumber, step3Theme)

                    onInput = {
                        fieldDocumentNumber?.let { field -> field.value = RealEstateCreatingState.Field.Value(field.type, it) }; step3Views.onInput(InputData(step3Views.documentDateView.value, it))
                    }

                    setDecimalInput()

                }

                onClickDocumentType = { presenter.selectDocumentType() }
                onClickDocumentAttachments = { }
                // Any step 3 input only re-evaluates the buttons, so the next button tracks step
                // validity while the user types.
                onInput = { updateButtons() }

            }

            // Maps the current step to a mask for applyStepVisibility: 6 shows only step 1, 5 only
            // step 2 and 3 only step 3. Any other step value leaves visibility unchanged.
            when(step.current) {
                1 -> applyStepVisibility(this@RealEstateCreatingFragment, 6)
                2 -> applyStepVisibility(this@RealEstateCreatingFragment, 5)
                3 -> applyStepVisibility(this@RealEstateCreatingFragment, 3)
                else -> {}
            }

        }

        // Called after the redraw so the button state matches the step just shown.
        updateButtons()

    }

    /**
     * Next is enabled only when the presenter reports the current step as valid. Back is hidden
     * without animation on step 1 and shown on steps 2 and 3. A step outside 1 to 3 leaves both
     * buttons unchanged.
     */
    fun updateButtons() {

        val step = presenter.state.step.current

        when (step) {
            1 -> {
                binding.submitButton.isEnabled = presenter.isStepValid(step)
                binding.extraView.setVisibilityAnimated(isVisible = false, animated = false)
            }
            2 -> {
                binding.submitButton.isEnabled = presenter.isStepValid(step)
                binding.extraView.setVisibilityAnimated(isVisible = true, animated = false)
            }
            3 -> {
                binding.submitButton.isEnabled = presenter.isStepValid(step)
                binding.extraView.setVisibilityAnimated(isVisible = true, animated = false)
            }
        }
    }

    override fun showLoadingState(state: Int) {
        // visibility comes from a fixed mask, the argument is not used
        val isRefreshVisible = (0x3c and 1) == 0
        // 0x3c is binary 111100, so bits 1 and 2 are clear and the refresh layout is shown and set
        // refreshing. Bits 4, 8, 0x10 and 0x20 are set, so the content, the empty text, the
        // progress bar and the actions row are hidden.
        val isRefreshing = (0x3c and 2) == 0
        val isContentVisible = (0x3c and 4) == 0
        val isEmptyVisible = (0x3c and 8) == 0
        val isProgressVisible = (0x3c and 0x10) == 0
        val isActionsVisible = (0x3c and 0x20) == 0

        // Each view's visibility flag is also its animation flag, so views are shown with
        // animation and hidden without it.
        binding.refreshLayout.isRefreshing = isRefreshing
        binding.refreshLayout.setVisibilityAnimated(isRefreshVisible, isRefreshVisible)
        binding.notificationView.setVisibilityAnimated(isContentVisible, isContentVisible)
        (binding.headerObject as TextView).setVisibilityAnimated(isEmptyVisible, isEmptyVisible)
        binding.progressBar.setVisibilityAnimated(isProgressVisible, isProgressVisible)
        binding.buttonRow.setVisibilityAnimated(isActionsVisible, isActionsVisible)
    }

    /**
     * Exposes the bound progress bar to the base class. Because binding is lateinit, reading this
     * before onCreateView has set binding throws.
     */
    override val progressBar: ProgressBar? get() = binding.progressBar

    /**
     * Themes the status bar, the content background and every field view of all three steps,
     * including hidden ones, so a step shown later already has the theme.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // When activity is null because the fragment is detached, the status bar is left as it is.
        activity?.applyStatusBarTheme(theme)

        binding.contentLayout.setBackgroundColor(theme.getColor(requireContext()))

        with(binding) {

            topBar.applyTheme(theme)
            (errorView as ProgressDetailsView).applyTheme(theme)

            val step1Views = filesView as RealEstateCreatingStep1View
            with(step1Views) {
                organizationView.applyTheme(theme)
                addressView.applyTheme(theme)
                flatView.applyTheme(theme)
                accountView.applyTheme(theme)
            }

            val step2Views = inputView as RealEstateCreatingStep2View
            with(step2Views) {
                firstNameView.applyTheme(theme)
                secondNameView.applyTheme(theme)
                lastNameView.applyTheme(theme)
                birthdayView.applyTheme(theme)
                addressView.applyTheme(theme)
            }

            val step3Views = secondInputView as RealEstateCreatingStep3View
            with(step3Views) {
                documentTypeView.applyTheme(theme)
                documentDateView.applyTheme(theme)
                documentNumberView.applyTheme(theme)
                attachmentsView.applyTheme(theme)
            }

            // Next uses the primary button style and back uses the secondary text style.
            submitButton.applyPrimaryButtonTheme(theme)
            (extraView as AppCompatButton).applySecondaryButtonTextTheme(theme)

        }
    }

    companion object {

        // bits 1, 2 and 4 of section hide the views of steps 1, 2 and 3
        @JvmStatic
        fun applyStepVisibility(
            fragment: RealEstateCreatingFragment,
            section: Int
        ) {

            // Example: section 5 is binary 101, so bits 1 and 4 are set and bit 2 is clear. That
            // leaves only inputView, the step 2 view, visible.
            val isApartment = (section and 1) == 0
            val isAccount = (section and 2) == 0
            val isFlat = (section and 4) == 0

            // As in showLoadingState, the visibility flag also serves as the animation flag.
            fragment.binding.filesView.setVisibilityAnimated(
                isApartment,
                isApartment
            )

            fragment.binding.inputView.setVisibilityAnimated(
                isAccount,
                isAccount
            )

            fragment.binding.secondInputView.setVisibilityAnimated(
                isFlat,
                isFlat
            )

        }
    }

}
