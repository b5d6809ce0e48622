package app.payments.presenter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.bindings.PaymentBinding
import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView
import app.ui.helpers.applyPrimaryButtonTheme
import offer.OfferSource
import themes.Theme
import java.text.DecimalFormat

/**
 * The payment form: payer, account, period, amount with surcharge, commission and total, the
 * insurance card and the offers; pays through the link the presenter requests. Its PaymentArgs
 * come in "ARG_VALUE".
 */
class PaymentFragment : BaseMainFragment() {

    lateinit var presenter: PaymentsPresenter

    lateinit var binding: PaymentBinding

    /** False when the form is a tab of PaymentsTabsFragment, which then holds the offer list. */
    @JvmField
    var isFormVisible: Boolean = true

    /** Gives the preferences of the hosting tab container (kind 0 of OfferSource). */
    @JvmField
    var payButtonHolder: OfferSource? = null

    /** Gives the offer list of the hosting tab container (kind 1 of OfferSource). */
    @JvmField
    var offerListHolder: OfferSource? = null

    /** Set while the form itself writes the amount, so the amount watcher ignores that edit. */
    @JvmField
    var isSumUpdating: Boolean = false

    private val amountFormat = DecimalFormat("0.00")

    /** The screen argument; reading it throws when "ARG_VALUE" is missing. */
    val arg: PaymentArgs by lazy { requireArguments().getParcelable<PaymentArgs>("ARG_VALUE") as PaymentArgs }

    /** The editable flags of the form. */
    val state: PaymentArgs
        get() = arg

    val appTheme: Theme
        get() = theme

    val viewTheme: Theme
        get() = theme

    /** The insurance card while the view exists. */
    val insuranceCardView: InsuranceCardView?
        get() = if (view != null) binding.insuranceCard else null

    /** Retry of the error view: loads the payment again. */
    val offerListHostCallback: () -> Unit = { reload() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.supportPresenter()
        presenter = PaymentsPresenter(
            component.supportInteractorProvider.get(),
            component.menuLoadInteractorProvider.get(),
            component.apiConfigProvider.get()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = resolveStartTheme()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.payButton.setOnClickListener(DebouncedClickListener(this, 1))
        binding.sendEmailButton.setOnClickListener(DebouncedClickListener(this, 0))
        binding.paymentContentSwipeRefresh.setOnRefreshListener {
            presenter.loadPayments(RefreshStopHandler(presenter, 1))
        }
        val amountHandler = OfferActionHandler(this, 3)
        binding.keyInputColumn.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                amountHandler.invoke(s?.toString() ?: "")
            }
        })
        binding.keyInputColumn.isEnabled = arg.isEditable
        presenter.attach(this)
        presenter.bindPayments(arg.payments, !arg.isEditable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /** Loads the payment again when the screen has none of its own, otherwise binds it again. */
    fun reload() {
        if (arg.payments != null) {
            presenter.bindPayments(arg.payments, !arg.isEditable)
        } else {
            showLoading(true)
            presenter.loadPayments(RefreshStopHandler(presenter, 0))
        }
    }

    fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        setContentVisible(!isLoading)
    }

    fun showProgress(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setContentVisible(isVisible: Boolean) {
        binding.paymentContentVG.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPeriod(period: String) {
        val editable = arg.isEditablePeriod
        binding.periodColumn.bind(getString(R.string.payment_period), period, editable, theme,
            action = if (editable) ({ PaymentAction(this, 4).invoke(); Unit }) else null)
    }

    /** Writes the amount into the input without treating it as an edit of the user. */
    fun setSum(sum: Double) {
        isSumUpdating = true
        binding.keyInputColumn.setKeyAndValue(getString(R.string.payment_sum), amountFormat.format(sum), theme)
        isSumUpdating = false
    }

    fun setSurcharge(surcharge: Double) {
        bindAmount(binding.surchargeColumn, R.string.payment_surcharge, surcharge, arg.isRequireDisplaySurcharge)
    }

    fun setCommission(commission: Double) {
        bindAmount(binding.commissionColumn, R.string.payment_commission, commission, arg.isRequireDisplayCommission)
    }

    fun setTotal(total: Double) {
        bindAmount(binding.totalColumn, R.string.payment_total, total, arg.isRequireDisplayTotal)
    }

    fun hideCommission() {
        binding.commissionColumn.visibility = View.GONE
    }

    private fun bindAmount(column: ru.selratra.sdk.uikit.view.KeyValueColumnView, keyId: Int, value: Double, shown: Boolean) {
        column.bind(getString(keyId), amountFormat.format(value), false, theme)
        column.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun setPayButtonEnabled(isEnabled: Boolean) {
        binding.payButton.isEnabled = isEnabled
    }

    fun setPayButtonLoading(isLoading: Boolean) {
        binding.payButton.isEnabled = !isLoading
        showProgress(isLoading)
    }

    fun setSendEmailLoading(isLoading: Boolean) {
        binding.sendEmailButton.isEnabled = !isLoading
        showProgress(isLoading)
    }

    /** The theme the buttons take their primary style from. */
    fun primaryState(): Theme = resolveStartTheme()

    fun applyPrimaryState(theme: Theme) {
        binding.payButton.applyPrimaryButtonTheme(theme)
        binding.sendEmailButton.applyPrimaryButtonTheme(theme)
    }

    fun themeState(): Theme = theme

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        if (view == null) return
        applyPrimaryState(theme)
        binding.payerColumn.applyTheme(theme)
        binding.accountColumn.applyTheme(theme)
        binding.periodColumn.applyTheme(theme)
        binding.keyInputColumn.applyTheme(theme)
        binding.surchargeColumn.applyTheme(theme)
        binding.commissionColumn.applyTheme(theme)
        binding.totalColumn.applyTheme(theme)
        binding.insuranceCard.applyTheme(theme)
        binding.paymentContentVG.applyBackgroundTheme(theme)
    }

    override val progressBar: ProgressBar?
        get() = if (view != null) binding.progressBar else null
}
