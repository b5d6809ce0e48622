/*
 * Loads a paid receipt's details through the profile interactor, maps them to a view model and
 * sends each resulting state to render, which stores it and draws it on the attached fragment.
 * attach must run before any fetch: it casts the view to the fragment and copies the stored
 * account and organization ids into the repository. onPayClick reads the link back from the stored
 * state, so it depends on render having seen a DetailsLoaded. A single DetailsLoaded fills the top
 * bar, header, status, sum rows, accrual list, pay section and message.
 */
package presentation.quadator.details

import android.support.v4.media.session.a_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selratra.base.BasePresenter
import app.selratra.base.BaseView
import app.selratra.base.DetailsLoaded
import app.selratra.base.FailureNotification
import app.selratra.base.IdleState
import app.selratra.base.LoadingState
import app.selratra.base.SuccessNotification
import app.selratra.ru.selratra.R
import quadator.model.DetailsPaidReceiptViewModel
import adapters.PaidReceiptDetailsAdapter as DetailsQuadaTorAdapter
import app.selratra.ru.selratra.presentation.ui.view.MessageView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptHeaderView
import app.selratra.ru.selratra.presentation.ui.view.ReceiptRowSmallView
import app.secure.SecurePrefs
import r2.ProfileInteractor
import quadator.PaidReceiptMapper
import pass.ui.ThemedKeyValue as ReceiptRowItem
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ui.tabs.load.MappingFunction
import app.ui.helpers.bindText
import app.ui.helpers.setVisible
import app.ui.list2.MultiplexedCallback
import callbacks.ActionCallback

class PaidReceiptDetailsPresenter(
    val useCase: ProfileInteractor,
    private val mapper: PaidReceiptMapper,
    sharedPreferencesManager: SecurePrefs
) : BasePresenter(), NotificationStatusAction {
    var lastViewModel: DetailsPaidReceiptViewModel? = null

    /**
     * Last action passed to render; it is stored even when no view is attached, and onPayClick
     * reads its link from here.
     */
    private var state: a_2? = null

    // -1 when the stored id is missing or not a number
    var orgId: Long = sharedPreferencesManager.getOrganizationId()?.toLongOrNull() ?: -1
    /**
     * Both ids are pushed into the repository on each attach, so a -1 reaches the repository as
     * is.
     */
    var accountId: Long = sharedPreferencesManager.getAccountId()?.toLongOrNull() ?: -1

    override fun attach(view: BaseView) {
        // The cast throws ClassCastException for any other view type; the ids are set only after
        // the base attach succeeds.
        super.attach(view as PaidReceiptDetailsFragment)
        useCase.profileRepository.setAccountId(accountId)
        useCase.profileRepository.setOrgId(orgId)
    }

    fun loadDetails(id: Long) {
        // The repository fetch is wrapped twice by the interactor, then mapped to a view model; a
        // success renders DetailsLoaded and an error renders FailureNotification.
        safeSubscribe(
            useCase.wrapObservable(useCase.wrapCompletable(useCase.profileRepository.fetchDetailsPaidReceipt(id)))
                .map { MappingFunction(1, mapper, PaidReceiptMapper::class.java, "mapDetailsPaidReceiptToViewModel", "", 0, 0, 21).invoke(it) },
            { render(DetailsLoaded(it)) },
            { render(FailureNotification(it as Throwable)) }
        )
    }

    /**
     * Fetches the payment page of the shown receipt's link and opens it in the web screen; does
     * nothing while no details are shown.
     */
    fun onPayClick() {
        // The safe casts make any state other than DetailsLoaded, or a null link, end the click
        // here.
        val link = ((state as? DetailsLoaded)?.viewModel as? DetailsPaidReceiptViewModel)?.link ?: return
        // The fetched result goes to a MultiplexedCallback built with this presenter and the link.
        safeSubscribe(
            useCase.wrapObservable(useCase.wrapCompletable(useCase.profileRepository.fetchHtmlPaidReceipt(link))),
            MultiplexedCallback(this, 22, link),
            { render(FailureNotification(it as Throwable)) }
        )
    }

    /** Opens the receipt's offer agreement file on the attached screen. */
    fun onOfferClick(receipt: DetailsPaidReceiptViewModel) {
        (view as PaidReceiptDetailsFragment?)?.let { ActionCallback(it, 4, receipt).invoke() }
    }

    override fun render(action: a_2) {
        // Stored before the view check, so a state that arrives while detached is still
        // remembered.
        state = action

        with(view as PaidReceiptDetailsFragment? ?: return) {
            when (action) {
                is FailureNotification -> {
                    // On failure both the progress bar and the content are hidden.
                    setLoadingState(showBar = false, show = false)
                }

                is IdleState -> Unit

                is LoadingState -> {
                    setLoadingState(showBar = true)
                }

                is DetailsLoaded -> {
                    setLoadingState(show = true)

                    val vm = action.viewModel as DetailsPaidReceiptViewModel
                    val context = requireContext()

                    val invoiceLink = vm.link
                    val paidReceiptNumber = vm.number
                    // The title string is formatted with the receipt number value first, then the
                    // date value.
                    val paidReceiptTitle = context.getString(
                        R.string.paid_receipts_title_formatted,
                        paidReceiptNumber.value, vm.date.value
                    )

                    // The top bar's back action hands off to the activity's back dispatcher, not
                    // to the presenter.
                    binding.topBar.configure(paidReceiptTitle, action = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    })

                    (binding.dividerView as ReceiptHeaderView).apply {
                        val toPay = vm.toPay
                        val headerTheme = theme
                        bindText(keyView, toPay.label)
                        bindText(valueView, toPay.value)
                        keyView.setTextColor(headerTheme.keyTextColor(context))
                        valueView.setTextColor(headerTheme.valueTextColor(context))
                    }

                    binding.totalText.apply {
                        val vmCurrentStatus = vm.currentStatus

                        // Fall back to the status of the receipt opened from the list
                        val text = vmCurrentStatus.title ?: paidReceipt?.status?.title
                        val color = vmCurrentStatus.color ?: paidReceipt?.status?.color
                        bindText(this, text)
                        // With no color in either source, the text keeps whatever color it already
                        // had.
                        color?.let {
                            setTextColor(it.toInt())
                        }
                    }

                    (binding.headerContainer as ReceiptRowSmallView).bind(
                        ReceiptRowItem(vm.accrualSum.label, vm.accrualSum.value, theme)
                    )

                    (binding.rowView as ReceiptRowSmallView).bind(
                        ReceiptRowItem(vm.paidSum.label, vm.paidSum.value, theme)
                    )

                    with((binding.receiptContainer as RecyclerView).adapter as DetailsQuadaTorAdapter) {
                        setItems(vm.accrualsRows.items)
                    }

                    // A null link counts as enabled with an empty URL, so the pay section is
                    // hidden.
                    val isDisabled = invoiceLink?.isDisabled ?: false
                    val invoiceUrl = invoiceLink?.url ?: ""

                    binding.run {
                        // Checked in this order: a disabled link hides nothing but turns the
                        // button off even if it has a URL; a non-empty URL shows the section with
                        // the button on; otherwise the section is hidden.
                        when {
                            isDisabled -> {
                                setVisible(sectionLayout, true)
                                actionButton.isEnabled = false
                            }
                            invoiceUrl.isNotEmpty() -> {
                                setVisible(sectionLayout, true)
                                actionButton.isEnabled = true
                            }
                            else -> {
                                setVisible(sectionLayout, false)
                                actionButton.isEnabled = true
                            }
                        }

                        val messageView = invoiceView as MessageView
                        // Hidden first so a message from an earlier render does not stay on screen
                        // when the new view model has none.
                        messageView.visibility = View.GONE

                        val invoiceViewModel = vm.message
                        if (invoiceViewModel != null) {
                            messageView.visibility = View.VISIBLE

                            // A missing title is passed as an empty string.
                            messageView.showMessage(
                                text = invoiceViewModel.text,
                                title = invoiceViewModel.title.orEmpty(),
                                typeCode = invoiceViewModel.type,
                                theme = theme
                            )
                        }
                    }

                    // Runs after every field above is bound, with the same view model.
                    renderReceipt(vm)
                }

                is SuccessNotification -> {
                    // Success turns the content on and clears any error state.
                    setLoadingState(hasError = false, show = true)
                }
            }
        }
    }
}
