/*
 * Routes one callback interface to about thirty unrelated handlers, chosen by the integer kind
 * fixed at construction. Kinds 0 to 28 each have a branch, and any other value falls to the
 * pass-visitor list branch. Each branch casts receiver, payload and the invoke argument to the
 * types it expects, then updates the presenters, views, adapters or repositories it was given. The
 * object holds no mutable state of its own, since its three fields are read-only. Most branches
 * return Unit, but kinds 24 and 25 return Rx retry-or-error streams and kind 26 returns a copied
 * Field.
 */
package app.ui.list2

import app.accounts.MultiTypeAdapter
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.exception.SelratraException
import app.selratra.ru.selratra.domain.models.form_v2.Action
import app.selratra.ru.selratra.domain.models.form_v2.Field
import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link
import app.selratra.ru.selratra.domain.models.pass.PassVisitorKeyValue
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import app.selratra.ru.selratra.domain.models.pass.Person
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import app.selratra.ru.selratra.domain.models.pass.api.VisitorApiModel
import app.selratra.ru.selratra.domain.models.pass.convertToPassKeyValue
import app.selratra.ru.selratra.domain.models.pass.withPassKeyValue
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptData
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptSummary
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData
import app.selratra.ru.selratra.fcm.PushActionTask
import app.selratra.ru.selratra.fcm.PushActivityBiFunction
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View
import appeal.form.AppealFormPresenter
import appeal.form.AppealDetailsFragment as NotificationDetailsFragment
import app.model.File as File2
import bus.AppEventBus
import errors.ErrorHandler
import events.NewsSelectionEvent
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.setVisibilityInvisibleAnimated
import app.ui.helpers.DateFormats
import r2.BaseInteractor
import io.reactivex.Completable
import io.reactivex.Single
import pass.ui.Action2
import pass.ui.SuggestValue
import pass.ui.MultiTypeAdapter as SwitchItemAdapter
import java.io.File
import kotlin.jvm.internal.Ref
import news.NewsListFragment as NewsFragment
import news.NewsPresenter
import notifications.list.NotificationListFragment as NotificationsFragment
import notifications.list.NotificationsPresenter
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import presentation.quadator.details.PaidReceiptDetailsFragment
import presentation.quadator.details.PaidReceiptDetailsPresenter
import receipt.PaidReceipt
import pass.callbacks.PassCreatePresenter
import pass.callbacks.PassPersonCreatingFragment
import app.payments.presenter.PaymentArgs
import app.payments.presenter.PaymentArgsHolder as PaymentScreen
import paymentinfo.PaymentInfo
import paymentinfo.PaymentPeriod as PeriodItem
import orderform.ServiceOrderInfoFragment as PaymentsPickerFragment
import paymentstate.PaymentStateData
import receiptdetails.ReceiptDetailsFragment
import receiptdetails.ReceiptsPresenter
import callbacks.ReceiptsFragment
import callbacks.ReceiptsPresenter as ReceiptsListPresenter
import retrofit2.HttpException
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.CommentInputView
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.LocalErrorView
import calendar.ActionItem as SelectingValueItem2
import servicemodels.ServiceItemModel as ServiceGroupModel
import settings.SettingsDetailsFragment
import settings.SettingsToggleAction
import themes.DarkTheme
import vote.result.VoteContentAdapter
import x6.WebArg as WebArgs
import x6.WebScreen
import app.ui.list2.FeedAdapter as NotificationAdapter
import app.ui.list2.ActionDescription as CalendarDialogArg
import navigation.navigateTo
import ru.selratra.sdk.uikit.view.NewsItemListView.Companion.deselectItem
import app.ui.list2.KeyValueItem as SelectingItemFragment
import app.ui.list2.ContactsViewHolder as SelectingValueItem
import app.ui.list2.ContactType as Selection

// One callback type shared by many call sites; `kind` selects which captured pair is used.
class MultiplexedCallback(
    val receiver: Any?,
    val kind: Int,
    val payload: Any?
) : (Any?) -> Any? {

    /**
     * Every branch casts with a plain as, so the receiver, payload and value must match what that
     * kind expects. A mismatch, or a null where a non-null type is cast, throws at the first cast,
     * before the branch changes anything.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Stores the new payment state on the presenter first and then reads it back, so the
            // callback sees the state that was just stored.
            10 -> {
                val p = receiver as ReceiptsPresenter
                val callback = payload as PushActivityBiFunction
                val paymentInfo = value as PaymentStateData
                p.paymentsState = paymentInfo
                val payment = paymentInfo.info.payment
                // Payment is allowed only when a payment exists, its sum is above 0.0001 and
                // canPay is set. For example, a sum of 0.00005 with canPay true still gives false.
                val canProceed = payment != null &&
                    (payment.details.sum.second as Number).toDouble() > 0.0001 &&
                    payment.details.canPay
                // The callback runs only when a payment object exists; with no payment it is
                // skipped, not called with false.
                p.paymentsState?.let { it.info.payment?.let { pm -> callback.A(pm, canProceed) } }
                Unit
            }
            1 -> {
                val v = receiver as GlobalErrorV2View
                val onAction = payload as (ActionValue) -> Unit
                val action = value as ActionValue
                // "return" and "repeating" both run the same hide animation on the error view, and
                // "supporting" uses the view's own handler. Only unlisted types reach the payload
                // callback.
                when (action.type) {
                    "return" -> v.setVisibilityInvisibleAnimated(false, false)
                    "repeating" -> v.setVisibilityInvisibleAnimated(false, false)
                    "supporting" -> v.onClickSupporting.invoke()
                    else -> onAction.invoke(action)
                }
                Unit
            }
            // Kinds 2 and 4 both pass the captured File2 to the MultiTypeAdapter's listener and
            // ignore the invoke argument. Kind 4 casts the listener to a function type before
            // calling it.
            2 -> {
                val a = receiver as MultiTypeAdapter
                val listener = payload as File2
                a.listener.invoke(listener)
                Unit
            }
            // The VoteContentAdapter's items property is called as a function with the captured
            // File2. The invoke argument is not used.
            3 -> {
                val a = receiver as VoteContentAdapter
                val listener = payload as File2
                (a.items as (File2) -> Unit).invoke(listener)
                Unit
            }
            4 -> {
                val a = receiver as MultiTypeAdapter
                val listener = payload as File2
                (a.listener as (File2) -> Unit).invoke(listener)
                Unit
            }
            5 -> {
                val f = receiver as SelectingItemFragment
                val item = payload as SelectingValueItem
                val fv = value as TextView
                // Phone entries use the PHONE pattern with a "tel:" scheme and the standard phone
                // match and transform filters. Every other type looks up its Linkify mask in the
                // holder's contactItems map.
                when (f.type) {
                    Selection.PHONE -> Linkify.addLinks(fv, Patterns.PHONE, "tel:",
                        Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
                    else -> Linkify.addLinks(fv, (item.contactItems as Map<Selection, Number>).getValue(f.type).toInt())
                }
                // The link color follows the item's theme: the dark link color when the theme is
                // DarkTheme, otherwise the default link color.
                fv.setLinkTextColor(
                    if (f.theme is DarkTheme) item.itemView.context.getColor(R.color.colorTextLinkDark)
                    else item.itemView.context.getColor(R.color.colorTextLink)
                )
                Unit
            }
            6 -> {
                val view = receiver as LocalErrorView
                val action = payload as PushActionTask
                // The error view is closed before the action runs, so the action never runs while
                // the error is still on screen.
                view.close()
                action.invoke()
                Unit
            }
            // Passes the captured StateValue to the adapter's owner, which is called as a
            // function. The invoke argument is ignored.
            7 -> {
                val adapter = receiver as SwitchItemAdapter
                val item = payload as StateValue
                (adapter.owner as (StateValue) -> Unit).invoke(item)
                Unit
            }
            8 -> {
                val item = receiver as StateValue
                val callback = payload as (StateValue) -> Unit
                val state = value as Boolean
                // The new boolean is written onto the item before the callback runs, so the
                // callback gets the item in its updated state.
                item.state = state
                callback.invoke(item)
                Unit
            }
            9 -> {
                val p = receiver as NewsPresenter
                // Ids come in as Numbers and are converted to Long for each deselection, so Int or
                // Double values both work.
                val ids = payload as ArrayList<Number>
                (p.getView() as NewsFragment?)?.let {
                    // Select-all is cleared only if it was on, before the given ids are
                    // deselected. A NewsSelectionEvent with null is
                    // posted even when no view is attached.
                    if (it.selectingAll) {
                        it.selectingAll = false
                        it.toggleSelectionMode()
                    }
                    ids.forEach { newsId ->
                        it.binding.contentNewsItemListView.deselectItem(newsId.toLong())
                    }
                }
                AppEventBus().post(NewsSelectionEvent(null))
                Unit
            }
            // Handles the result of the like/dislike rating. The outcome goes to the dialog's
            // handler first, then the rate view's visibility is animated and the view is filled
            // with positive or negative content.
            0 -> {
                val dialog = receiver as AppNotificationView
                val details = payload as CalendarDialogArg
                val success = value as Boolean
                dialog.onClickActionRateByLikes.invoke(success)
                val rateView = dialog.rateByActionsView
                setVisibilityGoneAnimatedDefault(rateView)
                rateView.apply {
                    val tmp: ActionDetails
                    // Both variants use the same "later" text and the same color. They differ in
                    // title, description, icon, main action text and the id tag that is checked
                    // below.
                    if (success) {
                        tmp = ActionDetails(
                            context.getString(R.string.rate_title_ok),
                            context.getString(R.string.rate_descriptoin_ok),
                            R.drawable.ic_rate_ok,
                            context.getString(R.string.action_rate_ok),
                            context.getString(R.string.action_rate_later),
                            details.colorResId,
                            "id_positive"
                        )
                    } else {
                        tmp = ActionDetails(
                            context.getString(R.string.rate_title_bad),
                            context.getString(R.string.rate_descriptoin_bad),
                            R.drawable.ic_rate_bad,
                            context.getString(R.string.action_rate_bad),
                            context.getString(R.string.action_rate_later),
                            details.colorResId,
                            "id_negative"
                        )
                    }
                    // The two click actions share the dialog and the rating result and differ only
                    // in their last argument: 0 for the main button and 1 for the later button.
                    // Each is called from its button's listener.
                    val actionClick = FingerprintToggleAction(dialog, success, 0)
                    val laterClick = FingerprintToggleAction(dialog, success, 1)
                    val actionText = actionButton
                    val actionLater = actionTextView
                    titleView.setTextOrHide(tmp.title)
                    descriptionView.setTextOrHide(tmp.description)
                    val colorResId = tmp.colorResId
                    iconView.apply {
                        setImageResource(tmp.iconResId)
                        // The icon is tinted only for the positive variant and only when a color
                        // was given. The later button's text is colored whenever a color exists,
                        // whichever variant is shown.
                        if (tmp.id == "id_positive" && colorResId != null) {
                            setColorFilter(context.getColor(colorResId))
                        }
                    }
                    actionText.apply {
                        actionText.setTextOrHide(tmp.action)
                        setOnClickListener { actionClick() }
                    }
                    actionLater.apply {
                        actionLater.setTextOrHide(tmp.secondAction)
                        setOnClickListener { laterClick() }
                    }
                    if (colorResId != null) {
                        actionLater.setTextColor(context.getColor(colorResId))
                    }
                }
                Unit
            }
            // Turns fetched payment info into navigation to the payment screen from the receipt
            // details view. The loading indicator is hidden first, whatever the result.
            11 -> {
                val v = receiver as ReceiptsPresenter
                val input = payload as ReceiptData?
                val response = value as PaymentInfo?
                (v.getView() as ReceiptDetailsFragment?)?.setLoadingVisible(false)
                // Navigation needs a non-null response and an attached view. If either is missing,
                // control falls through to the lost-data error below.
                if (response != null) {

                    val detailsData = response.details

                    val view = v.getView() as ReceiptDetailsFragment?
                    if (view != null) {

                        val tmpDate = input?.period
                        val paymentAmount = input?.paymentAmount
                        // The period label is reformatted as month and year while the existing
                        // period values are kept. With no input period, or no details, the period
                        // is left as it is.
                        val tmpDateNew = tmpDate?.let { DateFormats.toMonthYear(it) }
                        if (tmpDateNew != null && detailsData != null) {
                            detailsData.period = PeriodItem(tmpDateNew, detailsData.period.values)
                        }

                        // Normalizes the amount text by removing spaces and turning a comma into a
                        // dot. For example, "1 234,50" becomes "1234.50", which gives the sum
                        // 1234.5.
                        val tmpAmount = paymentAmount?.replace(" ", "")?.replace(",", ".")
                        // A missing or blank amount sets the sum to 0.0. A non-empty amount that
                        // does not parse, such as "abc", leaves the sum unchanged.
                        if (tmpAmount != null && tmpAmount.isNotEmpty()) {
                            val tmpAmountDouble = tmpAmount.toDoubleOrNull()
                            if (tmpAmountDouble != null && detailsData != null) {
                                detailsData.sum = Pair(detailsData.sum.first, tmpAmountDouble)
                            }
                        } else {
                            if (detailsData != null) {
                                detailsData.sum = Pair(detailsData.sum.first, 0.0)
                            }
                        }

                        // The raw period and raw amount strings go into the args, not the
                        // reformatted ones. The early return skips the error call below.
                        val args = PaymentArgs(response, null, tmpDate, paymentAmount, 0)
                        view.navigateTo(PaymentScreen(args))
                        return Unit
                    }
                }
                // Reached when the response is null or no view is attached, and reports the
                // lost-data message through the presenter's error path.
                v.onBaseError(SelratraException(BaseApp.instance.getString(R.string.payment_is_lost_data)))
                Unit
            }
            // Here the receiver is the list of service models and the payload is the fragment, the
            // reverse of most branches. If no model matches, nothing changes.
            12 -> {
                val f = payload as PaymentsPickerFragment
                val modelAdapter = receiver as Iterable<ServiceGroupModel>
                val modelItem = value as ItemModel
                // A service matches when its id, written as text, equals the item's id.
                modelAdapter.find { it.id.toString() == modelItem.id }?.also { model ->
                    f.presenter.useCase.updateSelectedService(model.id, f.mainCategory?.subCategoryKey ?: "", false)
                    // For "contacts_with_description" the checkout button is left alone. For other
                    // types it is enabled exactly when the repository reports selected services
                    // for the current sub-category key, which falls back to "" when there is no
                    // main category.
                    if (f.type != "contacts_with_description") {
                        val servicesSelected = f.presenter.useCase.serviceRepository.hasSelectedServices(f.mainCategory?.subCategoryKey ?: "")
                        f.binding.checkoutButton.isEnabled = servicesSelected
                    }
                }
                Unit
            }
            13 -> {
                val t = receiver as Action2
                val f = payload as ReceiptsFragment
                val summary = value as ReceiptSummary
                // Uses the first summary action whose actionInfo equals the Action2 id. Payments
                // load only when that action has data, and a miss does nothing.
                summary.actions.firstOrNull { it.actionInfo == t.id }?.apply {
                    data?.run { (f.getPresenter() as ReceiptsListPresenter).loadPayments(this) }
                }
                Unit
            }
            14 -> {
                val s = receiver as List<ReceiptKeyValue>
                val f = payload as ReceiptsFragment
                val v = value as SelectingValueItem2
                // Finds the year entry whose title equals the chosen item's text. With no match,
                // no index change, progress or request happens.
                s.find { it.title == v.text }?.let { found ->
                    val presenter = f.getPresenter() as ReceiptsListPresenter
                    // selectedIndex becomes null when years is null, and -1 when the found entry
                    // is not in years.
                    presenter.selectedIndex = presenter.years?.indexOf(found)
                    (presenter.getView() as ReceiptsFragment?)?.showProgress(true)
                    val interactor = presenter.receiptsUseCase
                    val year = found.value
                    // The annual list for the entry's value is wrapped by wrapCompletable and then
                    // wrapObservable. safeSubscribe sends the result to showReceipts or the
                    // failure to handleError.
                    val dataChain = interactor.wrapObservable(interactor.wrapCompletable(interactor.receiptsRepository.fetchAnnualReceiptsList(year)))
                    presenter.safeSubscribe(dataChain, presenter::showReceipts, presenter::handleError)
                }
                Unit
            }
            // Does the same payment preparation as kind 11, but from the receipts list screen.
            // Progress is hidden and content shown before the data is adjusted. With no view
            // attached nothing else happens, and there is no lost-data error path.
            15 -> {
                val v = receiver as ReceiptsListPresenter
                val input = payload as ReceiptData?
                val response = value as PaymentInfo?
                (v.getView() as ReceiptsFragment?)?.showProgress(false)
                (v.getView() as ReceiptsFragment?)?.apply {

                    val tmpDate = input?.period
                    val paymentAmount = input?.paymentAmount
                    setContentVisibility(true, true)
                    val tmpDateNew = tmpDate?.let { DateFormats.toMonthYear(it) }
                    if (tmpDateNew != null && response != null) {
                        val detailsData = response.details
                        if (detailsData != null) {
                            detailsData.period = PeriodItem(tmpDateNew, detailsData.period.values)
                        }
                    }

                    // The amount is normalized as in kind 11. A blank or missing amount zeroes the
                    // sum only when a response exists.
                    val tmpAmount = paymentAmount?.replace(" ", "")?.replace(",", ".")
                    if (tmpAmount != null && tmpAmount.isNotEmpty()) {
                        val tmpAmountDouble = tmpAmount.toDoubleOrNull()
                        if (tmpAmountDouble != null && response != null) {
                            val detailsData = response.details
                            if (detailsData != null) {
                                detailsData.sum = Pair(detailsData.sum.first, tmpAmountDouble)
                            }
                        }
                    } else if (response != null) {
                        val detailsData = response.details
                        if (detailsData != null) {
                            detailsData.sum = Pair(detailsData.sum.first, 0.0)
                        }
                    }
                    // Navigation happens even when the response is null, in which case PaymentArgs
                    // carries a null response.
                    val args = PaymentArgs(response, null, tmpDate, paymentAmount, 0)
                    navigateTo(PaymentScreen(args))
                }
                Unit
            }
            // Removes the captured runnable from the error handler's handler, so queued runs of
            // that exact runnable instance are dropped.
            16 -> {
                val e = receiver as ErrorHandler
                val runnable = payload as Runnable
                e.handler.removeCallbacks(runnable)
                Unit
            }
            17 -> {
                val fragment = receiver as NotificationDetailsFragment
                val pushView = payload as CommentInputView
                val action = value as String
                // The task gets the comment view, the fragment, the action string and a fixed
                // variant argument. It runs through runWithInternet, not directly.
                fragment.runWithInternet(PushActionTask(pushView, fragment, action, 7) as () -> Unit)
                Unit
            }
            18 -> {
                val presenter = receiver as AppealFormPresenter
                val file = payload as File
                val source = value as ResponseBody
                // The presenter state is updated before the download is written. If the copy
                // throws, the exception propagates and the file is not opened.
                presenter.updateState(4)
                // Both the body stream and the file stream are closed by use, even when the copy
                // fails. The copy overwrites any existing content of the file.
                source.byteStream().use { input ->
                    file.outputStream().use { outputStream ->
                        input.copyTo(outputStream)
                    }
                }
                (presenter.getView() as NotificationDetailsFragment?)?.openFile(file)
                Unit
            }
            // Passes the captured notification item to the adapter's onChoose handler. The invoke
            // argument is ignored.
            19 -> {
                val adapter = receiver as NotificationAdapter
                val pushView = payload as NotificationItem2
                adapter.onChoose.invoke(pushView)
                Unit
            }
            20 -> {
                val p = receiver as NotificationsPresenter
                val ids = payload as List<Number>
                (p.getView() as NotificationsFragment?)?.let {
                    // As in kind 9, select-all is turned off only if it was on. Unlike kind 9, no
                    // selection event is posted, and nothing happens without an attached view.
                    if (it.selectingAll) {
                        it.selectingAll = false
                        it.applySelectionMode()
                    }
                    val adapter = it.adapter
                    // Each id goes through Long before becoming a string, so 42.0 as a Double
                    // becomes "42" and matches the adapter's string ids.
                    val idList = ids.map { id -> id.toLong().toString() }
                    for (id in idList) {
                        adapter.resetItemById(id)
                    }
                }
                Unit
            }
            21 -> {
                val f = receiver as PaidReceiptDetailsFragment
                val paidReceipt = payload as PaidReceipt
                // The load is handed to runWithInternet before the fragment's paidReceipt is set.
                // The load uses only the id taken from the payload.
                f.runWithInternet { f.presenter.loadDetails(paidReceipt.id) }
                f.paidReceipt = paidReceipt
                Unit
            }
            22 -> {
                val p = receiver as PaidReceiptDetailsPresenter
                val redirectLink = payload as Link
                val html = value as String
                (p.getView() as PaidReceiptDetailsFragment?)?.let {
                    val linkUrl = redirectLink.url
                    val linkReturnUrl = redirectLink.returnUrl
                    // Opens the web screen with the link's url, the received HTML, the return url
                    // and a false flag. It does nothing when no view is attached.
                    it.navigateTo(WebScreen(WebArgs(linkUrl, html, linkReturnUrl, false)))
                }
                Unit
            }
            23 -> {
                val f = receiver as SettingsDetailsFragment
                val additional = payload as SettingsItemsData
                val m = value as StateValue
                // Two SettingsToggleAction tasks for the same item and state are passed to
                // runWithInternet in order, variant 0 before variant 1.
                f.runWithInternet(SettingsToggleAction(f, additional, m, 0) as () -> Unit)
                f.runWithInternet(SettingsToggleAction(f, additional, m, 1) as () -> Unit)
                Unit
            }
            // Maps a Completable failure to a retry or a typed error. Errors that are not HTTP
            // errors pass through unchanged.
            24 -> {
                val i = receiver as BaseInteractor
                val s = payload as Completable
                val error = value as Throwable
                if (error is HttpException) {
                    // A response without a body gives "", which fails JSON parsing and leads to
                    // the raw-body error below.
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    val mutableJsonError = try {
                        JSONObject(errorBody)
                    } catch (ex: JSONException) {
                        null
                    }
                    // The 401 and session-message checks apply only when the body is JSON. A 401
                    // with a non-JSON body becomes a plain SelratraException.
                    if (mutableJsonError != null) {
                        return try {
                            val code401 = error.code() == 401
                            val isBadSession = SelratraException.SESSION_ID_ERROR.contains(mutableJsonError.getString("message"))
                            // On a 401 or a known session message, a new session id is made and
                            // then the payload Completable is subscribed to again. isBadSession is
                            // evaluated even on a 401, so a JSON body without "message" still
                            // leads to the JSONException branch.
                            if (code401 || isBadSession) {
                                i.authorizationRepository.remakeSessionId()
                                    .flatMapCompletable {
                                        s
                                    }
                            } else {
                                // For example, a 500 with body {"message":"x","title":"T"}, where
                                // "x" is not a session message, gives a SelratraException with
                                // message "x", code 500, errorTitle "T" and the raw body.
                                Completable.error(
                                    SelratraException(
                                        mutableJsonError.getString("message"),
                                        error.code()
                                    ).apply {
                                        this.errorRaw = errorBody
                                        try {
                                            this.errorTitle = mutableJsonError.optString("title")
                                        } catch (e: Exception) {
                                        }
                                    }
                                )
                            }
                        } catch (ex: JSONException) {
                            // Reached when "message" is missing from the JSON, and wraps the whole
                            // JSON text in the error.
                            Completable.error(
                                JSONException(
                                    mutableJsonError.toString()
                                )
                            )
                        }
                    }
                    // Used for HTTP errors whose body is not JSON, with the whole body as the
                    // message and the HTTP code.
                    Completable.error(
                        SelratraException(errorBody, error.code()).apply {
                            this.errorRaw = errorBody
                        }
                    )
                } else {
                    Completable.error(
                        error
                    )
                }
            }
            25 -> {
                val i = receiver as BaseInteractor
                val s = payload as Single<Any?>
                val error = value as Throwable
                // This is the Single counterpart of kind 24, with the same rules. A 401 or a
                // session message triggers remakeSessionId and then a resubscription to s.
                // Otherwise the result is a SelratraException built from the JSON message, or from
                // the raw body when the body is not JSON.
                if (error is HttpException) {
                    // The error body is read once here and then used both for parsing and as
                    // errorRaw.
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    val mutableJsonError = try {
                        JSONObject(errorBody)
                    } catch (ex: JSONException) {
                        null
                    }
                    if (mutableJsonError != null) {
                        return try {
                            val code401 = error.code() == 401
                            val isBadSession = SelratraException.SESSION_ID_ERROR.contains(mutableJsonError.getString("message"))
                            if (code401 || isBadSession) {
                                i.authorizationRepository.remakeSessionId()
                                    .flatMap {
                                        s
                                    }
                            } else {
                                // The type argument keeps this error Single the same type as the
                                // retried Single<Any?>.
                                Single.error<Any?>(
                                    SelratraException(
                                        mutableJsonError.getString("message"),
                                        error.code()
                                    ).apply {
                                        this.errorRaw = errorBody
                                        try {
                                            this.errorTitle = mutableJsonError.optString("title")
                                        } catch (e: Exception) {
                                        }
                                    }
                                )
                            }
                        } catch (ex: JSONException) {
                            Single.error<Any?>(
                                JSONException(
                                    mutableJsonError.toString()
                                )
                            )
                        }
                    }
                    Single.error<Any?>(
                        SelratraException(errorBody, error.code()).apply {
                            this.errorRaw = errorBody
                        }
                    )
                } else {
                    Single.error<Any?>(
                        error
                    )
                }
            }
            // Works on a copy of the field: the receiver callback edits the copy, and its actions
            // are then collected into the payload list. The branch returns the copy, not Unit.
            26 -> {
                val f = receiver as (Field) -> Unit
                val fields = payload as ArrayList<Action>
                val field = value as Field
                field.copy().also { tmpField ->
                    tmpField.uploadedFiles = field.uploadedFiles.map { it.copy() }.toMutableList()
                    tmpField.parentDestName = field.parentDestName
                    tmpField.errorMessage = field.errorMessage
                    f.invoke(tmpField)
                    tmpField.actions.forEach {
                        // Runs after the callback, so actions that have a value pattern get the
                        // value as the callback left it.
                        if (it.hasValuePattern) it.paramValue = tmpField.value
                    }
                    // Actions are appended, so repeated calls add to the list built earlier; it is
                    // not replaced.
                    fields.addAll(tmpField.actions)
                }
            }
            // Applies a chosen saved person to the pass being created. It does nothing when no
            // person's id matches the chosen item's id.
            27 -> {
                val persons = receiver as ArrayList<Person>
                val fragment = payload as PassPersonCreatingFragment
                val item = value as SelectingValueItem2
                val person = persons.find { it.id == item.id }
                if (person != null) {
                    val viewModel = fragment.presenter
                    // The "date" entry's action is set to the date from the visit info view before
                    // the person is stored and the "visitors_id" entry is pointed at that person.
                    val date = (fragment.binding.passPersonVisitInfoV2View as PassPersonVisitInfoV2View).getDate()
                    (viewModel.keyValues as List<PassKeyValue>).withPassKeyValue("date") { passVisitorKeyValue -> passVisitorKeyValue.action = PassVisitorKeyValue.Action.SetTime(date) }
                    val viewModel2 = fragment.presenter
                    viewModel2.person = person
                    (viewModel2.keyValues as List<PassKeyValue>).withPassKeyValue("visitors_id") { passVisitorKeyValue -> passVisitorKeyValue.action = PassVisitorKeyValue.Action.OpenScreen(person) }
                    val theme = fragment.resolveStartTheme()
                    // Last and first name rows are always added, and the middle-name row only when
                    // it is non-empty, so the list has two or three rows.
                    val keyValues = arrayListOf(
                        SelectingItemFragment(fragment.getString(R.string.key_value_person_lastname), person.last, null, theme, null, 36),
                        SelectingItemFragment(fragment.getString(R.string.key_value_person_firstname), person.first, null, theme, null, 36)
                    )
                    if (person.second.isNotEmpty()) {
                        keyValues.add(SelectingItemFragment(fragment.getString(R.string.key_value_person_middlename), person.second, null, theme, null, 36))
                    }
                    val info = fragment.binding.passPersonVisitInfoV2View as PassPersonVisitInfoV2View
                    val keyValueListView = info.personInfoKeyValueColumnListView
                    keyValueListView.setItems(keyValues)
                    val keyValues1 = keyValues.isNotEmpty()
                    setVisibilityGoneAnimatedDefault(keyValueListView, keyValues1)
                    // Suggestions are unselected and redrawn only when the key-value adapter ends
                    // up with no items after setItems.
                    if (keyValueListView.adapter.items.isEmpty()) {
                        val suggestAdapter = info.personVariantsView.suggestList.adapter
                        for (suggest in suggestAdapter.items) {
                            (suggest as SuggestValue).isSelecting = false
                        }
                        suggestAdapter.notifyDataSetChanged()
                    }
                }
                Unit
            }
            // Replaces the pending notes with the received ones and advances paging when the page
            // looks full.
            28 -> {
                val presenter = receiver as PassCreatePresenter
                val callback = payload as (Any?) -> Unit
                run offerActions@{
                    val result = value as PassApiModel.PassNotesResponse?
                    val notes = result?.notes?.map { it.value ?: "" }?.filter { it.isNotEmpty() }
                        ?: listOf()
                    // This counts the raw notes before blank ones are dropped. For example, with a
                    // limit of 20, 20 notes with 3 blanks give 17 items shown, but the page still
                    // advances.
                    val receivedCount = result?.notes?.size ?: 0
                    val actualContacts = presenter.pendingItems
                    val pagination = presenter.page

                    // pendingItems is cleared and refilled in place, so holders of the same list
                    // see the new contents.
                    actualContacts.apply {
                        clear()
                        addAll(notes)
                    }
                    callback.invoke(notes)
                    // A null result gives 0, so paging is not advanced. This branch only ever sets
                    // isPaginationAvailable to true, never to false.
                    if (receivedCount >= pagination.limit) {
                        pagination.increment()
                        pagination.isPaginationAvailable = true
                    }
                }
                Unit
            }
            else -> {
                // Handles every kind outside 0 to 28. It replaces the presenter's visitors with
                // the converted list and passes the same list to the callback.
                val p = receiver as PassCreatePresenter
                val c = payload as (Any?) -> Unit
                run offerActions@{
                    val result = value as VisitorApiModel.VisitorListResponse

                    // Each visitor is itself mapped entry by entry into PassKeyValue, so the
                    // result is a list of lists. A null visitors field gives an empty list.
                    val list = result.visitors?.map { it.map { it.convertToPassKeyValue() } } ?: listOf()

                    val actualVisitors = p.visitors
                    actualVisitors.apply {
                        clear()
                        addAll(list)
                    }
                    c.invoke(list)
                }
            }
        }
    }
}
