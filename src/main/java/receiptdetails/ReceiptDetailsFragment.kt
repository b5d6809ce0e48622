/*
 * Shows the receipt details for one month and year. Android's fragment lifecycle sets the order of
 * steps. onAttach takes the presenters from the application's component, and onCreate reads the
 * year and month from the arguments. onCreateView builds binding from the inflated layout, and
 * onActivityCreated wires the top bar, the button and pull-to-refresh, then attaches the
 * presenter, which onDestroyView detaches. Each resume calls release, which shows the progress bar
 * through the presenter's view and subscribes to the repository fetch for the year and month.
 * onThemeApplied pushes a theme onto every bound view.
 */
package receiptdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.viewbinding.ViewBindings as ViewBindingHelper
import app.selratra.parcel.SwitchClickListener
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.Push
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptColumnKeyValueView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsColumnCardView
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView

import app.navigation.ScreenFactory
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import com.google.android.material.appbar.AppBarLayout
import app.ui.helpers.setVisible
import app.presentation.house.DispatchingTask
import vote.result.TypedPayload
import themes.Theme
import notificationdetails.NotificationArgs
import app.screens2.InvoiceViews
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.selratra.base.BaseMainFragment
import app.selratra.base.BasePresenter
import app.selratra.base.BaseView as ReceiptsView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import receiptdetails.ReceiptsTask as ReceiptDetailsAction
import receiptdetails.ReceiptsLoadingTask as ReceiptsLoadAction
import receiptdetails.ReceiptDetailsHandler as ReceiptsLoadCallback

class ReceiptDetailsFragment : BaseMainFragment(), ReceiptsView {

    /**
     * Set in onAttach; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ReceiptsPresenter

    var isLoadingStarted = false

    var isRefreshPending = false

    /**
     * Assigned only at the end of onCreateView, so every method that touches binding must run
     * after the view is created.
     */
    lateinit var binding: InvoiceViews

    /**
     * Stays -1 when the fragment has no arguments bundle; toolbarTitle needs a 1-based month,
     * since it indexes the months array with month - 1.
     */
    var year: Int = -1

    var month: Int = -1

    val stateLazy = lazy(ReceiptDetailsAction(this, 0))

    /**
     * handleErrorCode reads this value as a nullable Push, and it only redirects to notification
     * details when the value is not null.
     */
    val pushLazy = lazy(ReceiptDetailsAction(this, 1))

    /**
     * Handed out by getDefaultAction, which casts it to a function type.
     */
    val pendingAction = ReceiptDetailsAction(this, 2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The title is computed once, here, so onCreate must already have set year and month.
        binding.topBar.configure(
            toolbarTitle,
            R.drawable.ic_toolbar_back,
            null,
            null,
            ReceiptDetailsAction(this, 3) as () -> Unit
        )

        binding.actionButton.setOnClickListener(
            SwitchClickListener(
                26,
                this
            )
        )

        // The presenter is attached just after this, once all listeners exist; onDestroyView
        // detaches it again.
        binding.refreshLayout.setOnRefreshListener(
            DispatchingTask(
                24,
                this
            )
        )

        (requirePresenter() as BasePresenter).attach(this)
    }

    /**
     * Returns the contract type, and callers cast it to BasePresenter or ReceiptsPresenter, so the
     * injected presenter has to be both.
     */
    fun requirePresenter(): ReceiptsPresenterContract {
        return presenter
    }

    val toolbarTitle: String
        get() {
            val months = resources.getStringArray(
                R.array.months
            )

            // For example, month 3 reads months[2], then a space and the year, so the array must
            // list the months in calendar order.
            return "${months[month - 1]} $year"
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application must be a BaseApp, or this cast throws a ClassCastException.
        val component = (this.requireActivity().application as BaseApp).appComponent()

        // Assigns inherited fields that the base fragment reads later, so this has to happen in
        // onAttach, before any later lifecycle step.
        sharedPreferencesManager = component.securePrefs.get()

        supportPresenter = component.supportPresenter()
        presenter = component.presenter()
    }

    // On 404 coming from a push, opens the notification details instead
    fun handleErrorCode(code: Int): Boolean {
        // Both conditions are needed: a 404 without a push value falls through to return false.
        if (code == 404 && (pushLazy.value as Push?) != null) {

            // The notification id goes in as its string form, in the third argument.
            val args = NotificationArgs(
                null, null, (pushLazy.value as Push?)?.notificationId.toString(), 3
            )

            BaseMainFragment.setLeftButton(
                this,
                TypedPayload(5, args)
            )

            // Finishes the host activity after the payload is passed, so this screen closes along
            // with it.
            requireActivity().finish()

            return true

        }

        // False tells the caller that this code was not handled here.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the block is skipped and year and month keep -1.
        arguments?.run {
            // Bundle.getInt returns 0 for a missing key, which is different from the -1 default
            // used when there are no arguments.
            year = getInt("YEAR")
            month = getInt("MONTH")
        }
    }

    /**
     * Keeps the spinner and the content from showing together: true hides the refresh layout and
     * the header, and false shows them again.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)

        binding.refreshLayout.setVisible(!isVisible)

        binding.headerContainer.setVisible(!isVisible)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_details_receipt,
            container,
            false
        )

        // Remembers the id being looked up, so a missing view can be reported
        var missingId = R.id.appTopBarLayout
        // Each lookup first records its id in missingId; a null result leaves the block through
        // return@run, so control reaches the throw below naming that id.
        run {
            ViewBindingHelper.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) ?: return@run

            missingId = R.id.appTopBarView
            val topBar = ViewBindingHelper.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
                ?: return@run

            missingId = R.id.containerInfoVG
            val containerInfo = ViewBindingHelper.findChildViewById<LinearLayout>(view, R.id.containerInfoVG)
                ?: return@run

            // The layout's root has to be a RelativeLayout, or this cast throws.
            val rootLayout = view as RelativeLayout

            missingId = R.id.containerTotalVG
            val containerTotal = ViewBindingHelper.findChildViewById<LinearLayout>(view, R.id.containerTotalVG)
                ?: return@run

            missingId = R.id.details_receipt_container_pay_button
            val payButtonContainer = ViewBindingHelper.findChildViewById<FrameLayout>(
                view,
                R.id.details_receipt_container_pay_button
            ) ?: return@run

            missingId = R.id.details_receipt_content_swipe_refresh
            val refreshLayout = ViewBindingHelper.findChildViewById<SwipeRefreshLayout>(
                view,
                R.id.details_receipt_content_swipe_refresh
            ) ?: return@run

            missingId = R.id.details_receipt_pay_button
            val payButton = ViewBindingHelper.findChildViewById<AppCompatButton>(
                view,
                R.id.details_receipt_pay_button
            ) ?: return@run

            missingId = R.id.details_receipt_progress_bar
            val progressBar = ViewBindingHelper.findChildViewById<ProgressBar>(
                view,
                R.id.details_receipt_progress_bar
            ) ?: return@run

            missingId = R.id.globalErrorView
            val globalError = ViewBindingHelper.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                ?: return@run

            missingId = R.id.messagesView
            val messagesView = ViewBindingHelper.findChildViewById<WarningInfoColumnView>(view, R.id.messagesView)
                ?: return@run

            missingId = R.id.paymentInvoiceView
            val paymentInvoiceView = ViewBindingHelper.findChildViewById<PaymentInvoiceView>(
                view,
                R.id.paymentInvoiceView
            ) ?: return@run

            missingId = R.id.receiptColumnKeyValueView
            val receiptColumnKeyValueView = ViewBindingHelper.findChildViewById<ReceiptColumnKeyValueView>(
                view,
                R.id.receiptColumnKeyValueView
            ) ?: return@run

            missingId = R.id.receiptDetailsColumnCardView
            val receiptDetailsColumnCardView = ViewBindingHelper.findChildViewById<ReceiptDetailsColumnCardView>(
                view,
                R.id.receiptDetailsColumnCardView
            ) ?: return@run

            missingId = R.id.totalDividerView
            val dividerView = ViewBindingHelper.findChildViewById<View>(view, R.id.totalDividerView)
                ?: return@run

            missingId = R.id.totalKeyTV
            val totalKeyText = ViewBindingHelper.findChildViewById<TextView>(view, R.id.totalKeyTV)
                ?: return@run

            missingId = R.id.totalValueTV
            val totalValueText = ViewBindingHelper.findChildViewById<TextView>(view, R.id.totalValueTV)
                ?: return@run

            // rootLayout is passed twice, so two properties of InvoiceViews point at the same root
            // view.
            binding = InvoiceViews(
                rootLayout,
                topBar,
                containerInfo,
                rootLayout,
                containerTotal,
                payButtonContainer,
                refreshLayout,
                payButton,
                progressBar,
                globalError,
                messagesView,
                paymentInvoiceView,
                receiptColumnKeyValueView,
                receiptDetailsColumnCardView,
                dividerView,
                totalKeyText,
                totalValueText
            )

            // Returning here skips the throw, so the exception is reached only when a lookup
            // fails.
            return rootLayout
        }

        // Turns the numeric id into its resource name, so the message says which view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Colors the amount and total texts and the divider from the same theme; it is called from
     * onThemeApplied.
     */
    fun applyTextColors(theme: Theme) {
        val textColor = theme.getTextColor(requireContext())

        binding.amountText.setTextColor(textColor)

        binding.totalText.setTextColor(textColor)

        val dividerColor =
            theme.getDividerColor(requireContext())
        binding.dividerView.setBackgroundColor(
            dividerColor
        )
    }

    override fun onDestroyView() {
        // Pairs with the attach in onActivityCreated, so the presenter stops holding this view
        // once the views are gone.
        super.onDestroyView()

        (requirePresenter() as BasePresenter).detach()
    }

    override fun onResume() {
        super.onResume()

        // Loading starts again on every resume, not only the first time.
        release()
    }

    override fun release() {
        super.release()

        (activity as? MainActivity)?.setTitle(toolbarTitle)

        // Only fetches while the fragment is resumed; otherwise only the activity title is
        // updated.
        if (resumed) {
            val receiptsPresenter = requirePresenter() as ReceiptsPresenter

            (receiptsPresenter.view as ReceiptDetailsFragment?)?.setLoadingVisible(true)

            // One load action is shared by both callbacks, which differ only in their index, 0 or
            // 1.
            val loadAction = ReceiptsLoadAction(receiptsPresenter, 0)
            val repository = receiptsPresenter.receiptsUseCase
            // The repository fetch for the current year and month is wrapped as a completable,
            // then as an observable, before safeSubscribe registers the two callbacks.
            receiptsPresenter.safeSubscribe(
                repository.wrapObservable(
                    repository.wrapCompletable(repository.receiptsRepository.fetchDetailsReceipt2(year, month))
                ),
                ReceiptsLoadCallback(loadAction, receiptsPresenter, 0),
                ReceiptsLoadCallback(loadAction, receiptsPresenter, 1)
            )

            // Hides any error view left from an earlier failure each time a load starts.
            errorInternetConnectionView?.visibility = View.GONE
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        // activity is null while the fragment is detached, so the status bar is then left
        // unchanged.
        activity?.let { activityNotNull ->
            activityNotNull.applyStatusBarTheme(
                theme
            )
        }

        binding.contentLayout.applyBackgroundTheme(theme)

        binding.topBar.applyTheme(theme)
        binding.firstLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))

        (binding.warningView as PaymentInvoiceView).applyTheme(theme)

        // The message rows keep their own theme, so each item is updated and the adapter is told
        // to redraw all rows.
        val messagesAdapter = (binding.rowView as WarningInfoColumnView).adapter
        for (item in messagesAdapter.items) {
            (item as pass.ui.TextItem).theme = theme
        }
        // Without this, rows that are already bound keep the old theme until they are rebound.
        messagesAdapter.notifyDataSetChanged()

        (binding.warningView as PaymentInvoiceView).applyTheme(theme)

        // Text and divider colors go through applyTextColors, which also needs requireContext, so
        // the fragment must be attached.
        applyTextColors(theme)

        binding.headerContainer.applyBackgroundTheme(theme)

        binding.actionButton.applyPrimaryButtonTheme(
            theme
        )
    }

    /**
     * The error view comes from binding, so reading it before onCreateView fails.
     */
    override val errorInternetConnectionView: GlobalErrorView? get() {
        return binding.globalError
    }

    override fun getDefaultAction(): () -> Unit {
        return pendingAction as () -> Unit
    }

    /**
     * Also read from binding, with the same need for the view to exist.
     */
    override val progressBar: ProgressBar get() {
        return binding.progressBar
    }

}
