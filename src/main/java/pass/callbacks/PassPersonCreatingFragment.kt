/*
 * Hosts a screen for creating a person pass. onAttach builds the presenter from the application's
 * component, and onCreateView inflates the layout and assembles the binding. onActivityCreated
 * then wires the top bar and action button, attaches the presenter and asks it to load visitors
 * with the fragment's arguments. Afterwards the screen changes through showErrorCode, which
 * switches between progress, content and empty states, and through setActionButtonVisible,
 * showDatePicker and scrollToFirstError. The call order matters: presenter and binding are
 * lateinit, so both must be set before onActivityCreated reads them.
 */
package pass.callbacks

import pass.callbacks.PassPersonVisitAction as FragmentCallback
import pass.callbacks.PassValueArgs as PassPersonVisitArgs
import pass.callbacks.PassVisitFormAction as DateCallback
import pass.callbacks.ScrollToOffsetRunnable as ScrollRunnable
import app.ui.util.a_2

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

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View

import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView

import com.google.android.material.appbar.AppBarLayout

import databinding.FragmentPassPersonCreatingBinding

import themes.Theme

import clicks.NotificationStatusAction as ClickDispatchListener

import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView

import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault

class PassPersonCreatingFragment: BaseMainFragment(), ErrorCodeView {
    lateinit var presenter: PassCreatePresenter
    /**
     * Created once with the fragment and returned again from getDefaultAction, so the default
     * action and this field are the same object.
     */
    private val navigationHandler: FragmentCallback = FragmentCallback(this, 6)
    override val titleResId: Int = R.string.pass_person_creating_title
    lateinit var binding: FragmentPassPersonCreatingBinding
    /**
     * The initializer runs on the first read of value, in onActivityCreated, and later reads
     * return the same cached result.
     */
    @JvmField val argsLazy = lazy(FragmentCallback(this, 0))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so binding is already assigned; reading it any earlier
        // would throw because it is lateinit.
        val title = getString(R.string.pass_person_creating_title)
        (binding.appTopBarView as AppTopBarView).configure(title, action = FragmentCallback(this, 7) as () -> Unit)

        (binding.actionButton as AppCompatButton).setOnClickListener(ClickDispatchListener(1, this))

        // attach is called before loadVisitors. When argsLazy yields null, loadVisitors receives
        // null as its second argument.
        presenter.attach(this)
        val args = argsLazy.value as PassPersonVisitArgs?
        presenter.loadVisitors(1, args?.value)
    }

    fun setActionButtonVisible(visible: Boolean) {
        (binding.actionButton as AppCompatButton).setVisibilityGoneAnimatedDefault(isVisible = visible)
    }

    fun showDatePicker() {
        // Passes the date the visit info view currently holds, together with two callbacks built
        // around this fragment.
        calendar.CalendarDialogLauncher.show(
            this,
            (binding.passPersonVisitInfoV2View as PassPersonVisitInfoV2View).getDate(),
            null,
            null,
            FragmentCallback(this, 4),
            DateCallback(this, 0)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity's application must be a BaseApp, or this cast throws. onAttach runs before
        // onActivityCreated, so presenter exists by the time it is attached there.
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.routerProvider.get()
        supportPresenter = appComponent.themeManager()
        presenter = PassCreatePresenter(
            appComponent.catalogInteractorProvider.get(),
            appComponent.settingsInteractorProvider.get()
        )
    }

    fun scrollToFirstError() {
        val topFirstInputWithError = (binding.passPersonVisitInfoV2View as PassPersonVisitInfoV2View).topFirstInputWithError
        // Nothing scrolls when no input has an error; otherwise the offset is converted with toInt
        // before use.
        if (topFirstInputWithError != null) {
            val intValue = topFirstInputWithError.toInt()
            try {
                val view = requireView().findViewById<NestedScrollView>(R.id.containerScrollableVG)
                // Posting defers the scroll to a later run on the UI thread instead of doing it
                // inside this call. Any exception from finding the view or posting is caught and
                // ignored, which leaves the scroll undone.
                view.post(ScrollRunnable(view, intValue, 0))
            } catch (e: Exception) {
            }
        }
    }

    // Shows exactly the requested part of the screen and hides the others
    fun showState(content: Boolean = false, empty: Boolean = false, progress: Boolean = false) {
        (binding.contentVG as RelativeLayout).setVisibilityGoneAnimatedDefault(isVisible = content)
        (binding.emptyData as TextView).setVisibilityGoneAnimatedDefault(isVisible = empty)
        (binding.progressBar as ProgressBar).setVisibilityGoneAnimatedDefault(isVisible = progress)
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // activity is null once the fragment is detached; then only the status bar step is
        // skipped, and the views below are still themed.
        activity?.applyStatusBarTheme(theme)
        (binding.appTopBarView as AppTopBarView).applyTheme(theme)
        (binding.rootContainer as RelativeLayout).setBackgroundColor(theme.launcherBackground(requireContext()))
        (binding.appNotificationView as AppNotificationView).applyTheme(theme)
        (binding.actionButton as AppCompatButton).applyPrimaryButtonTheme(theme)
    }

    /**
     * Returns the same handler stored in navigationHandler, cast to a function type.
     */
    override fun getDefaultAction(): () -> Unit = navigationHandler as () -> Unit

    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalErrorView as GlobalErrorView

    override val progressBar: ProgressBar get() = binding.progressBar as ProgressBar

    override fun showErrorCode(code: Int) {
        // Codes 2 and 4 both show content. For example, code 1 shows only the progress bar, and
        // any code outside 1..4 leaves visibility unchanged.
        when (code) {
            1 -> showState(progress = true)
            2 -> showState(content = true)
            3 -> showState(empty = true)
            4 -> showState(content = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the fragment framework adds the returned view to the
        // container, not this method.
        val rootView = inflater.inflate(R.layout.fragment_pass_person_creating, container, false)
        var resId = R.id.actionButton
        // Each required id is looked up in turn. The first one that is missing stops view creation
        // with a NullPointerException whose message carries that id's resource name.
        val actionButton = a_2.o(rootView, resId) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.appNotificationView
        val appNotificationView = a_2.o(rootView, resId) as AppNotificationView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.appTopBarLayout
        // This lookup and the other unassigned ones only check that the view exists; their results
        // are not kept in the binding.
        a_2.o(rootView, resId) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.appTopBarView
        val appTopBarView = a_2.o(rootView, resId) as AppTopBarView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.containerActionVG
        a_2.o(rootView, resId) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        // The layout's root must be a RelativeLayout, or this cast throws.
        val layout = rootView as RelativeLayout

        resId = R.id.containerScrollableVG
        a_2.o(rootView, resId) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.contentVG
        val contentVG = a_2.o(rootView, resId) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.emptyData
        val emptyData = a_2.o(rootView, resId) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.globalErrorView
        val globalErrorView = a_2.o(rootView, resId) as GlobalErrorView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.passPersonVisitInfoV2View
        val passPersonVisitInfoV2View = a_2.o(rootView, resId) as PassPersonVisitInfoV2View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))

        resId = R.id.progressBar
        val progressBar = a_2.o(rootView, resId) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(resId)))
        // The root layout is passed to the binding twice. binding is assigned before the view is
        // returned, so methods that read it after onCreateView see it set.
        return layout.also { binding = FragmentPassPersonCreatingBinding(layout, actionButton, appNotificationView, appTopBarView, layout, contentVG, emptyData, globalErrorView, passPersonVisitInfoV2View, progressBar) }
    }
}
