/*
 * Shows the details of one paid receipt and lets the user pull to refresh, start a payment and
 * follow the offer link, handing loading and actions to PaidReceiptDetailsPresenter. The receipt,
 * its id and number, and the org and account ids arrive as fragment arguments. The presenter is
 * built in onAttach and the arguments and theme are read in onCreate. The views are bound by hand
 * in onCreateView, then wired and handed to the presenter in onActivityCreated, and details are
 * requested on every onStart. setLoadingState and renderReceipt redraw from outside and read
 * binding, so they only work once onCreateView has run.
 */
package presentation.quadator.details

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import adapters.PaidReceiptDetailsAdapter
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.selratra.base.LoadingState
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.view.MessageView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptHeaderView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptRowSmallView
import app.screens2.InvoiceViews
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import com.google.android.material.appbar.AppBarLayout
import app.ui.helpers.setTextOrGone
import app.ui.helpers.setVisibilityWithAction
import quadator.PaidReceiptMapper
import receipt.PaidReceipt
import quadator.model.DetailsPaidReceiptViewModel
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

// Экран деталей квитанции
class PaidReceiptDetailsFragment : BaseMainFragment(), BaseView {

    /**
     * Read through binding, so touching this or progressBar before onCreateView assigns binding
     * throws UninitializedPropertyAccessException.
     */
    override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalError

    override val progressBar: ProgressBar? get() = binding.progressBar

    /**
     * Bundle.getLong returns 0 for an absent key, so this is null only when the fragment has no
     * arguments at all; it is first read in onActivityCreated.
     */
    private val orgIdState: Long? by lazy {
        arguments?.getLong("ORG_ID")
    }

    private val accountIdState: Long? by lazy {
        arguments?.getLong("ACCOUNT_ID")
    }

    /**
     * Reloads the same receipt as onStart and the swipe refresh: the parceled receipt's id if one
     * was passed, else paidReceiptId, which stays -1 when neither argument was given.
     */
    override fun getDefaultAction(): () -> Unit = {
        presenter.loadDetails(paidReceipt?.id ?: paidReceiptId)
    }

    /**
     * Assigned in onCreateView; every method below that touches views depends on that having run.
     */
    lateinit var binding: InvoiceViews
    lateinit var presenter: PaidReceiptDetailsPresenter

    /**
     * -1 marks an id or number that was not passed; getOrderTitle shows no title for a -1 number.
     */
    var paidReceiptId: Long = -1L
    var paidReceiptNumber: Long = -1L

    var paidReceipt: PaidReceipt? = null

    /**
     * The presenter is created here, before onCreate, so it exists for every later lifecycle
     * callback; the mapper gets the component's application context rather than the context passed
     * in.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()

        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()

        presenter = PaidReceiptDetailsPresenter(
            useCase = appComponent.profileInteractor.get(),
            mapper = PaidReceiptMapper(context = appComponent.appContext),
            sharedPreferencesManager = appComponent.securePrefsProvider.get()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_details_paid_receipt, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.accrualReceiptRowSmallView
        // Each lookup first stores its id in missingId, and a null result leaves the block with
        // that id still set; for example, if containerBaseInfoVG is absent, the three earlier
        // lookups succeed and the thrown message names containerBaseInfoVG.
        run bind@{
            val accrualRow = ViewBindings.findChildViewById<ReceiptRowSmallView>(view, missingId) ?: return@bind
            missingId = R.id.appTopBarLayout
            // Only checked for presence; this AppBarLayout is not passed to the binding.
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind
            missingId = R.id.appTopBarView
            val topBarView = ViewBindings.findChildViewById<AppTopBarView>(view, missingId) ?: return@bind
            missingId = R.id.containerBaseInfoVG
            val baseInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            // Cast without a check, so a root of another type throws ClassCastException; the same
            // root is passed twice to InvoiceViews.
            val root = view as RelativeLayout
            missingId = R.id.details_paid_receipt_container_pay_button
            val payButtonContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_content
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_message
            val messageView = ViewBindings.findChildViewById<MessageView>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_offer_label
            val offerLabel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_pay_button
            val payButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_progress_bar
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.details_paid_receipt_swipe_refresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@bind
            missingId = R.id.globalErrorView
            val errorView = ViewBindings.findChildViewById<GlobalErrorView>(view, missingId) ?: return@bind
            missingId = R.id.paidReceiptRowSmallView
            val paidRow = ViewBindings.findChildViewById<ReceiptRowSmallView>(view, missingId) ?: return@bind
            missingId = R.id.receiptHeaderView
            val headerView = ViewBindings.findChildViewById<ReceiptHeaderView>(view, missingId) ?: return@bind
            missingId = R.id.statusTV
            val statusText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            binding = InvoiceViews(
                root, accrualRow, topBarView, baseInfoLayout,
                root, payButtonContainer, contentContainer, messageView, offerLabel,
                payButton, progress, recyclerView, swipeRefresh, errorView,
                paidRow, headerView, statusText
            )
            // Returns from onCreateView itself, skipping the throw below, and is reached only when
            // every lookup found its view.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding) {
            // Empty when no receipt number was passed, so the top bar then shows a blank title.
            val orderNumber = getOrderTitle()
            topBar.configure(
                title = orderNumber,
                action = { activity?.onBackPressed() }
            )
            paidReceipt?.let { r ->
                val titleTransitionName = r.hashCode().toString()
                topBar.titleText.transitionName = titleTransitionName + "titleTV"
            }
            // Status text and color come only from the parceled receipt, not from loaded details;
            // the color is applied only when it is non-null.
            paidReceipt?.status?.let {
                val txt = it.title
                val color = it.color
                totalText.setTextOrGone(txt)
                color?.let {
                    totalText.setTextColor(color.toInt())
                }
            }

            refreshLayout.setOnRefreshListener { presenter.loadDetails(paidReceipt?.id ?: paidReceiptId) }

            (receiptContainer as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PaidReceiptDetailsAdapter().apply {
                    themeProvider = theme
                }
            }

            actionButton.setOnClickListener {
                presenter.onPayClick()
            }

            // Applied here with the start theme; onThemeApplied calls it again for later theme
            // changes.
            refreshTopBar()

            // Both ids go to the presenter and to the profile repository before presenter.attach
            // below.
            orgIdState?.let {
                presenter.orgId = it
                presenter.useCase.profileRepository.setOrgId(it)
            }
            accountIdState?.let {
                presenter.accountId = it
                presenter.useCase.profileRepository.setAccountId(it)
            }
        }

        // Attached last, after the listeners and ids are in place.
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before any view exists, so onActivityCreated can hand it to the adapter.
        theme = resolveStartTheme()

        val quadaTor = arguments
        if (quadaTor != null) {
            // Missing keys leave the receipt null and the id and number at -1.
            paidReceipt = quadaTor.getParcelable("PAID_RECEIPT")
            paidReceiptId = quadaTor.getLong("PAID_RECEIPT_ID", -1L)
            paidReceiptNumber = quadaTor.getLong("PAID_RECEIPT_NUMBER", -1L)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach pairs with attach in onActivityCreated; since the presenter is created in
        // onAttach, a recreated view reattaches the same instance.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()

        // Every start shows loading and refetches, preferring the parceled receipt's id.
        presenter.render(LoadingState)
        presenter.loadDetails(paidReceipt?.id ?: paidReceiptId)
    }

    /**
     * Resets the activity title to the order title; only when the connection error view is visible
     * does it reload and then hide that view.
     */
    override fun release() {
        super.release()
        (activity as? MainActivity)?.setTitle(getOrderTitle())
        if (errorInternetConnectionView?.visibility == View.VISIBLE) {
            presenter.render(LoadingState)
            presenter.loadDetails(paidReceipt?.id ?: paidReceiptId)
            errorInternetConnectionView?.visibility = View.GONE
        }
    }

    private fun getOrderTitle(): String =
        if (paidReceiptNumber != -1L) {
            // For example, a number of 1024 is formatted into the paid_receipts_order string
            // resource.
            requireContext().getString(R.string.paid_receipts_order, paidReceiptNumber)
        } else {
            ""
        }

    private fun refreshTopBar() {
        // The theme is captured once, so the delayed pass 750 ms later reapplies this same theme
        // even if it changed meanwhile.
        val t = resolveStartTheme()
        with(binding.topBar) {
            applyTheme(t)
            postDelayed({ applyTheme(t) }, 750)
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)

        // These two backgrounds use the fragment's theme property, while the views below use the
        // theme passed in.
        binding.contentLayout.applyBackgroundTheme(this.theme)
        binding.sectionLayout.applyBackgroundTheme(this.theme)
        val bgColor = theme.getBackgroundColor(requireContext())
        binding.firstLayout.setBackgroundColor(bgColor)
        binding.actionButton.applyPrimaryButtonTheme(theme)
        refreshTopBar()
    }

    /**
     * The defaults show only the refresh layout; the section layout is hidden on every call
     * whatever the flags.
     */
    fun setLoadingState(
        show: Boolean = true,
        isReceipts: Boolean = false,
        hasError: Boolean = false,
        showBar: Boolean = false
    ) {
        with(binding) {
            // The refresh spinner follows isReceipts independently of whether the layout is shown.
            refreshLayout.isRefreshing = isReceipts
            refreshLayout.setVisibilityWithAction(show, show)
            warningView.setVisibilityWithAction(hasError, hasError)
            progressBar.setVisibilityWithAction(showBar, showBar)
            sectionLayout.setVisibilityWithAction(false, false)
        }
    }

    fun renderReceipt(receipt: DetailsPaidReceiptViewModel) {
        with(binding) {
            // True when there is no offer file or its URL is null or empty; the label is then
            // hidden but is still filled and linked below.
            val empty = receipt.offerFile?.url.isNullOrEmpty()
            amountText.visibility = if (empty) View.GONE else View.VISIBLE
            amountText.text = Html.fromHtml(getString(R.string.paid_receipt_offer_label))
            amountText.setLinkTextColor(resolveStartTheme().getLinkColor(amountText.context))
            // Passed to each OfferLinkSpan together with the original span it replaces.
            val onOfferClick: () -> Unit = { presenter.onOfferClick(receipt) }
            // Replace the plain URL spans with spans that handle the click in the app
            val spannable = SpannableStringBuilder.valueOf(amountText.text)
            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                spannable.setSpan(
                    OfferLinkSpan(onOfferClick, span),
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    17
                )
                // Removing the original after adding its replacement over the same range leaves
                // one span per link.
                spannable.removeSpan(span)
            }
            amountText.text = spannable
            // Without LinkMovementMethod the TextView would not deliver taps to the clickable
            // spans.
            amountText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
