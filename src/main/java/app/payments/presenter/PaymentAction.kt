/*
 * Runs one of several payment-screen actions, picked by the integer type given at construction.
 * Type 0 returns the PaymentArgs stored in the fragment's arguments. Types 1 to 3 rebind payments,
 * go back, or lock the screen. Type 4 opens a period picker. Any other type unlocks the screen,
 * copies the presenter's current payment into domain models, builds a query URL and headers from
 * them, and subscribes the presenter to the payment-link request through two handler instances.
 * The presenter is cast to PaymentsPresenter in every branch that uses it.
 */
package app.payments.presenter

import androidx.appcompat.widget.AppCompatButton
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.payments.Account
import app.selratra.ru.selratra.domain.models.payments.Commission
import app.selratra.ru.selratra.domain.models.payments.Form
import app.selratra.ru.selratra.domain.models.payments.Header
import app.selratra.ru.selratra.domain.models.payments.Message
import app.selratra.ru.selratra.domain.models.payments.Payer
import app.selratra.ru.selratra.domain.models.payments.Payments
import app.selratra.ru.selratra.domain.models.payments.Period
import app.selratra.ru.selratra.domain.models.payments.Request
import app.selratra.ru.selratra.domain.models.payments.Sum
import app.selratra.ru.selratra.domain.models.payments.Surcharge
import app.selratra.ru.selratra.domain.models.payments.Unit
import app.selratra.ru.selratra.domain.models.payments.Update
import app.selratra.ru.selratra.domain.models.payments.Value
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView
import calendar.ActionItem
import calendar.SelectionArgs
import com.bumptech.glide.c_2
import okhttp3.Headers.Builder as HeadersBuilder
import app.payments.presenter.PaymentsPresenter as PaymentPresenterImpl
import app.payments.presenter.PaymentLinkHandler as PaymentPresenterCallback
import java.lang.ref.WeakReference
import observers.WeakViewObserver
import screen.setScreenLocked
import settings.requestable.SwitchCallback
import dialogs.DialogHelper.showSelectingItemDialog as showSelectionDialog

/**
 * Actions of the payment screen, chosen by [type].
 */
class PaymentAction(
    val fragment: PaymentFragment,
    val type: Int
) : () -> Any? {

    /**
     * Every branch except type 0 returns kotlin.Unit, so only type 0 yields a meaningful value.
     */
    override fun invoke(): Any? {
        val result = kotlin.Unit
        return when (type) {
            0 -> {
                val arguments = fragment.arguments
                arguments?.getParcelable<PaymentArgs>("ARG_VALUE") as PaymentArgs
            }
            1 -> {
                // The returned Boolean is not read, so bindPayments runs whatever the check
                // reports.
                fragment.checkInternetConnection()
                val presenter = fragment.presenter
                // Rebinds with the payments from the screen arguments (arg), not with the
                // presenter's current payment.
                val paymentData = fragment.arg.payments
                (presenter as PaymentPresenterImpl).bindPayments(paymentData, false)
                result
            }
            2 -> {
                fragment.requireActivity().onBackPressed()
                result
            }
            3 -> {
                fragment.setScreenLocked(true)
                result
            }
            4 -> {
                // Period selection dialog
                val presenter = fragment.presenter as PaymentPresenterImpl
                // Safe calls make a missing payment, details or period collapse to null; the
                // dialog then stays closed, and so does it for an empty list.
                val periodValues = presenter.currentPayment?.details?.period?.values
                if (periodValues != null && periodValues.isNotEmpty()) {
                    // The presenter's view is used rather than the fragment field; when getView()
                    // returns null, nothing is shown.
                    val view = presenter.getView() as PaymentFragment?
                    if (view != null) {
                        val title = view.getString(R.string.title_selecting_payment_period)
                        val items = periodValues.map { periodValue ->
                            val label = c_2.f(view.requireContext(), periodValue.id)
                            val selectedPeriod =
                                (view.presenter as PaymentPresenterImpl).currentPayment?.details?.period
                            // An item is checked when its id equals the period's current value;
                            // with value "A" and ids "A" and "B", only the first item is marked.
                            val isSelected = periodValue.id == selectedPeriod?.value
                            ActionItem(label, isSelected, null, null, 60)
                        }
                        val args = SelectionArgs(title, ArrayList(items), false, null, view.viewTheme, 992)
                        // The chosen position indexes into periodValues, which matches the item
                        // order because map keeps list order.
                        showSelectionDialog(view.parentFragmentManager, args) { position ->
                            SwitchCallback(periodValues, 6, view).invoke(position)
                        }
                    }
                }
                result
            }
            else -> {
                fragment.setScreenLocked(false)
                val binding = fragment.binding
                val payButton = binding.payButton as AppCompatButton
                val lifecycle = fragment.lifecycle
                val reference = WeakReference(payButton)
                // The lifecycle observer gets the pay button only through a WeakReference, so it
                // holds no strong reference to the view.
                lifecycle.addObserver(WeakViewObserver(1, reference))

                val insuranceView: InsuranceCardView? = fragment.insuranceCardView
                // With no insurance card view, insurance counts as not chosen.
                val checked = if (insuranceView != null) insuranceView.turnOnSwitch.isChecked else false
                val presenter = fragment.presenter
                val isInsuranceAvailable = fragment.arg.isInsuranceAvailable
                val paymentPresenter = presenter as PaymentPresenterImpl
                // Without a current payment, no progress is shown and no request is made.
                if (paymentPresenter.currentPayment != null) {
                    (paymentPresenter.getView() as PaymentFragment?)?.showProgress(true)
                    val repository = paymentPresenter.paymentsUseCase
                    val paymentData = paymentPresenter.currentPayment!!

                    // Mapping of the screen data to the payment models
                    val formData = paymentData.details
                    val payer = Payer(formData.payer)
                    // The account, sum and surcharge pairs are passed with the second element
                    // first and the first element second.
                    val account = Account(formData.account.second, formData.account.first)
                    val periodData = formData.period
                    val values = periodData.values.map { periodValue ->
                        Value(
                            periodValue.id,
                            periodValue.items.map { update ->
                                Update(update.first, update.second.toDouble())
                            }
                        )
                    }
                    val period = Period(periodData.value, values, emptyMap())
                    // Stays empty unless the switch is on and the payment has an insurance
                    // serviceId; an empty value keeps insurance_service out of the URL.
                    var insuranceServiceId = ""
                    val unit = Unit("")
                    val sum = Sum(formData.sum.second.toDouble(), formData.sum.first)
                    val surcharge = Surcharge(formData.surcharge.second.toDouble(), formData.surcharge.first)
                    val commission = Commission(formData.commissionPercent)
                    // canPay is stored as 1 or 0.
                    val editable = if (formData.canPay) 1 else 0
                    val messageData = formData.message
                    val message = Message(messageData.title, messageData.text, messageData.type)
                    val form = Form(
                        payer, account, period, unit, sum, surcharge, commission, emptyList(), editable, message,
                        null, null
                    )
                    val requestData = paymentData.request
                    val headers = requestData.headers.map { header -> Header(header.first, header.second) }
                    val request = Request(requestData.url, "", headers, requestData.parameters)
                    val payments = Payments(form, request)

                    val paymentForm = payments.form
                    if (checked) {
                        val serviceId = paymentPresenter.currentPayment?.details?.insurance?.serviceId?.toString()
                        if (serviceId != null) {
                            insuranceServiceId = serviceId
                        }
                    }
                    paymentForm.insuranceServiceId = insuranceServiceId

                    // Payment link request URL
                    val api = repository.supportRepository
                    // Parts are joined by plain concatenation, and each pair ends with "&", so the
                    // URL always ends with "&". For example, url "u" with parameters {k=v,
                    // INSURANCE_SERVICE=s}, account param "acc" with value "7", and period "x/y"
                    // gives "u?payment_type=ZHKU&k=v&acc=7&month=x&year=y&" plus the sum and
                    // surcharge pairs.
                    val builder = StringBuilder(payments.request.url + "?")
                    builder.append("payment_type=ZHKU&")
                    val parameters: Map<String, String> = payments.request.parameters
                    val filteredParameters = LinkedHashMap<String, String>()
                    for ((key, value) in parameters) {
                        // An incoming insurance_service key is dropped in any letter case, so that
                        // parameter comes only from the switch. LinkedHashMap keeps the remaining
                        // order.
                        if (!"insurance_service".equals(key, ignoreCase = true)) {
                            filteredParameters[key] = value
                        }
                    }
                    for ((key, value) in filteredParameters) {
                        builder.append(key + "=" + value + "&")
                    }
                    val paymentAccount = payments.form.account
                    builder.append(paymentAccount.param + "=" + paymentAccount.value + "&")
                    // The period value must contain "/": without one, periodParts has a single
                    // element and periodParts[1] throws IndexOutOfBoundsException. Anything after
                    // a second slash is ignored.
                    val periodParts = payments.form.period.value.split("/")
                    builder.append("month=" + periodParts[0] + "&")
                    builder.append("year=" + periodParts[1] + "&")
                    val paymentSum = payments.form.sum
                    builder.append(paymentSum.param + "=" + paymentSum.value + "&")
                    val paymentSurcharge = payments.form.surcharge
                    builder.append(paymentSurcharge.param + "=" + paymentSurcharge.value + "&")
                    if (payments.form.insuranceServiceId.length > 0) {
                        builder.append("insurance_service=" + payments.form.insuranceServiceId + "&")
                    }
                    val url = builder.toString()

                    // OkHttp's Headers.Builder.add keeps duplicate names and throws
                    // IllegalArgumentException on characters not allowed in headers.
                    val headersBuilder = HeadersBuilder()
                    for (header in payments.request.headers) {
                        headersBuilder.add(header.field, header.string)
                    }
                    // The use case wraps the link call as a Completable and then as an Observable.
                    // The presenter subscribes with two PaymentLinkHandler instances built with 2
                    // and 3, and the request outcome reaches only those handlers.
                    paymentPresenter.safeSubscribe(
                        repository.wrapObservable(
                            repository.wrapCompletable(api.fetchPaymentLink(url, headersBuilder.build()))
                        ),
                        PaymentPresenterCallback(paymentPresenter, 2),
                        PaymentPresenterCallback(paymentPresenter, 3)
                    )
                }
                result
            }
        }
    }
}
