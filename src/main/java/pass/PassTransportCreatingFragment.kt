/*
 * Builds the screen for creating a transport pass. It inflates and binds its layout by hand,
 * attaches a PassPresenter, loads the creation form and the transport list, and reports state
 * through ErrorCodeView codes that map to view visibility. onAttach must create the presenter
 * before onActivityCreated uses it, and onCreateView must assign binding before any method touches
 * the views. Date picking opens a calendar dialog whose result comes back through PassFormCallback
 * in mode 1, and findLabel looks up display labels in the presenter's loaded transport list.
 */
package pass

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
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.PassTransport
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View
import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView
import calendar.CalendarMode
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentPassTransportCreatingBinding as ChangePasswordBinding
import app.ui.list2.ItemCallback as ResultCallback
import pass.PassCreatingHandler as PresenterCallback
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import clicks.NotificationStatusAction as ClickDispatchListener
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

class PassTransportCreatingFragment : BaseMainFragment(), ErrorCodeView {

    /**
     * Computed on the first read of value; onActivityCreated reads it as PassScreenArgs and passes
     * its value, or null, to the form request.
     */
    @JvmField val argsLazy: Lazy<Any?> = lazy(
        PassTransportStepAction(this, 6)
    )

    private val callbacks = PassTransportStepAction(this, 7)

    lateinit var binding: ChangePasswordBinding
    private val titleRes = R.string.pass_transport_creating_title
    /**
     * Assigned in onAttach; any use before that fails with an uninitialized property error.
     */
    lateinit var presenter: PassPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.appTopBarView.configure(
            getString(R.string.pass_transport_creating_title),
            action = PassTransportStepAction(this, 8) as () -> Unit
        )
        binding.actionButton.setOnClickListener(
            ClickDispatchListener(4, this)
        )

        // Attached before the form request and the transport load below are started.
        presenter.attach(this)

        val file = (argsLazy.value as PassScreenArgs?)?.value
        val onFormLoaded = PresenterCallback(presenter, 1)
        presenter.showMessage(1)
        val interactor = presenter.passUseCase
        // The loaded form goes through SwitchCallback to a PresenterCallback in mode 1, and
        // failures go to a PresenterCallback in mode 2.
        presenter.safeSubscribe(
            interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.getCreateForm(file))),
            collections.SwitchCallback(26, onFormLoaded),
            PresenterCallback(presenter, 2)
        )

        // All three shared pages restart at 1 before the transports load, with the large page at
        // limit 250 and the other two at 25, so each opening of the screen starts them from the
        // same state.
        PageDefaults.largePage.reset(1, 250)
        PageDefaults.defaultPage.reset(1, 25)
        PageDefaults.secondaryPage.reset(1, 25)
        PassPresenter.`loadTransports$default`(presenter, null, ResultCallback(27), 7)

    }

    fun setActionButtonVisible(action: Boolean) {
        binding.actionButton.setVisibilityGoneAnimatedDefault(action)
    }

    fun pickDate() {
        // A temporary pass type asks for a date range and any other type for a single date; both
        // current dates are passed to the dialog either way.
        val typeCal =
            if (binding.passTransportInfoView.passTypeListView.isTemporary()) CalendarMode.RANGE
            else CalendarMode.SINGLE

        calendar.CalendarDialogLauncher.show(
            this,
            binding.passTransportInfoView.getDate(),
            binding.passTransportInfoView.getDateEnd(),
            typeCal,
            PassTransportStepAction(this, 5),
            PassFormCallback(this, 1)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.preferencesProvider.get()
        supportPresenter = appComponent.supportPresenter()

        // Built here from the catalog interactor rather than taken from the component; onAttach
        // runs before onActivityCreated, so presenter is ready there.
        presenter = PassPresenter(appComponent.catalogInteractorProvider.get())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_pass_transport_creating,
            group,
            false
        )
        // id always holds the ID currently being looked up, so when a lookup returns null, control
        // falls through to the throw and the message names that exact view.
        var id = R.id.actionButton
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (actionButton != null) {
            id = R.id.appNotificationView
            val appNotificationView = ViewBindings.findChildViewById<AppNotificationView>(view, id)
            if (appNotificationView != null) {
                id = R.id.appTopBarLayout
                // appTopBarLayout, containerActionVG and containerScrollableVG are only checked
                // for presence and are not stored in the binding.
                if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
                    id = R.id.appTopBarView
                    val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, id)
                    if (appTopBarView != null) {
                        id = R.id.containerActionVG
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            // Casting the root to RelativeLayout throws ClassCastException if the
                            // layout root is any other type.
                            val root = view as RelativeLayout
                            id = R.id.containerScrollableVG
                            if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                id = R.id.contentVG
                                val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                if (contentLayout != null) {
                                    id = R.id.emptyData
                                    val emptyDataView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (emptyDataView != null) {
                                        id = R.id.globalErrorView
                                        val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, id)
                                        if (globalErrorView != null) {
                                            id = R.id.passTransportVisitInfoV2View
                                            val passTransportInfoView =
                                                ViewBindings.findChildViewById<PassTransportVisitInfoV2View>(view, id)
                                            if (passTransportInfoView != null) {
                                                id = R.id.progressBar
                                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                                                if (progressBar != null) {
                                                    // The root view fills two of the binding's slots.
                                                    binding = ChangePasswordBinding(
                                                        root,
                                                        actionButton,
                                                        appNotificationView,
                                                        appTopBarView,
                                                        root,
                                                        contentLayout,
                                                        emptyDataView,
                                                        globalErrorView,
                                                        passTransportInfoView,
                                                        progressBar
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
        // Reached only when some lookup returned null; for example, a missing progressBar leaves
        // id at R.id.progressBar, and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showErrorCode(code: Int) {
        // Each code becomes a visibility mask for updateVisibility: 1 gives 11, which shows only
        // the progress bar; 2 and 4 give 14, which shows only the content; 3 gives 13, which shows
        // only the empty data text. Any other code changes nothing.
        when (code) {
            1 -> {
                updateVisibility(this, 11)
            }

            2 -> {
                updateVisibility(this, 14)
            }

            3 -> {
                updateVisibility(this, 13)
            }

            4 -> {
                updateVisibility(this, 14)
            }
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // Status bar theming is skipped while the fragment has no activity.
        activity?.let { activity ->
            activity.applyStatusBarTheme(theme)
        }

        binding.appTopBarView.applyTheme(theme)
        binding.backgroundLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
        binding.passTransportInfoView.applyTheme(theme)
        binding.appNotificationView.applyTheme(theme)
        binding.passTransportInfoView.applyTheme(theme)
        binding.appNotificationView.applyTheme(theme)
        binding.actionButton.applyPrimaryButtonTheme(theme)
    }

    override val titleResId: Int get() = titleRes
    /**
     * Returns the same step action instance, built with mode 7, on every call.
     */
    override fun getDefaultAction(): () -> Unit = callbacks as () -> Unit
    override val progressBar: ProgressBar get() = binding.progressBar
    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalErrorView

    companion object {
        // A set bit in mask hides its view: 1 content, 2 empty data, 4 progress.
        fun updateVisibility(fragment: PassTransportCreatingFragment, mask: Int) {
            // Mask 11 is binary 1011, so bits 1 and 2 are set and content and empty data are
            // hidden, while bit 4 is clear and progress is shown; bit 8 is never read.
            val showContent = (mask and 1) == 0
            val showEmptyData = (mask and 2) == 0
            val showProgress = (mask and 4) == 0

            fragment.binding.contentLayout.setVisibilityGoneAnimatedDefault(showContent)
            fragment.binding.emptyDataView.setVisibilityGoneAnimatedDefault(showEmptyData)
            fragment.binding.progressBar.setVisibilityGoneAnimatedDefault(showProgress)
        }

        @JvmStatic
        fun findLabel(
            fragment: PassTransportCreatingFragment,
            key: String,
            defLabel: String
        ): String {
            // Takes the first transport whose key matches, and both a missing match and an empty
            // label fall back to defLabel; for example, key "car" with label "" returns defLabel.
            // The cast expects transports to hold PassTransport items.
            return (fragment.presenter.transports as List<PassTransport>).find {
                it.key == key
            }?.label?.takeIf { it.isNotEmpty() } ?: defLabel
        }

    }
}
