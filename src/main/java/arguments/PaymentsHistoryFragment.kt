/*
 * Shows the payments history screen as a tab container whose tab list starts empty, with its view
 * model built from the application's dependency component. initComponents creates the view model,
 * bindViews finds the global error views, and onActivityCreated collapses the app bar, attaches
 * the view model and calls release, which asks it to load the tabs. The retry action returned as
 * the toolbar state is also the retry callback of the network error view. The view model is
 * detached when the view is destroyed.
 */
package arguments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.selratra.base.BaseView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import colors.ComponentsViewsCustomColorProvider
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme as BaseTheme
import ui.tabs.load.PaymentHistoryViewModel

class PaymentsHistoryFragment : ContainerTabsFragment(), BaseView {

    /**
     * Read once, on first use, from argument slot 0. The result may be null, and then isExpandable
     * falls back to true.
     */
    private val state by lazy(LazyThreadSafetyMode.NONE) {
        ArgValueSupplier(this, 0).invoke() as ArgParams?
    }
    private val onRetryAction = ArgValueSupplier(this, 1)
    lateinit var presenter: PaymentHistoryViewModel
    override fun getTitleResId(): Int = R.layout.fragment_container_payment_history
    /**
     * The error view's retry button in showErrorInternetConnection invokes this same object.
     */
    override fun getToolbarState() = onRetryAction as () -> Unit
    override fun getTitle() = menuStorage.getTitle("payments_history")
    override fun isExpandable() = state?.canChoosingAccount ?: true
    override fun createTabs(): ArrayList<Pair<String, androidx.fragment.app.Fragment>> = arrayListOf()
    override fun initComponents() {
        val component = (requireActivity().application as BaseApp).appComponent()
        menuStorage = component.menuStorageProvider.get()
        sharedPreferencesManager = component.sharedPreferencesManagerProvider.get()
        organizationPresenter = component.organizationPresenter()
        pushPresenter = component.pushPresenter()
        presenter = PaymentHistoryViewModel(
            component.paymentHistoryInteractorProvider.get(),
            component.userMapperViewModelProvider.get()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarLayout.setExpanded(false)
        // The view model must be attached before release runs, because release at once asks it to
        // load the tabs.
        presenter.attach(this)
        release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun applyTabColors(theme: BaseTheme) {
        super.applyTabColors(theme)
        val colors = ComponentsViewsCustomColorProvider(this, theme)
        var textColor1 = requireContext().getColor(R.color.colorDesignSystemTextPrimaryDark)
        var textColor = colors.defaultTextColor
        // Inside the white-label block both defaults are replaced. Otherwise selected tabs use the
        // design system's dark primary text color.
        withWhiteLabels {
            textColor1 = colors.whiteLabelSelectedTextColor
            textColor = colors.whiteLabelTextColor
        }
        // TabLayout takes the normal color first and the selected color second.
        tabLayout.setTabTextColors(textColor, textColor1)
    }


    lateinit var containerGlobalErrorVG: ViewGroup
    lateinit var outerGlobalErrorView: GlobalErrorView

    override fun showErrorInternetConnection() {
        var isErrorShown = false
        runWithInternetOrLocalError { isErrorShown = true }
        containerGlobalErrorVG.visibility = View.GONE
        outerGlobalErrorView.apply {
            applyTheme(resolveStartTheme())
            containerGlobalErrorVG.visibility = View.VISIBLE
            setVisibilityGoneAnimatedDefault()
            showNetworkError({ onRetryAction() })
        }
    }

    override fun release() {
        super.release()
        presenter.loadTabs()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        // These lateinit views must be bound here before showErrorInternetConnection runs, or
        // reading them throws.
        this.containerGlobalErrorVG = view.findViewById(R.id.containerGlobalErrorVG)
        this.outerGlobalErrorView = view.findViewById(R.id.outerGlobalErrorView)
    }

}
