/*
 * Routes several callback interfaces through one class: in each overridden method, the
 * constructor's type code picks a branch that casts thisObj to a concrete class and works on it.
 * run reloads a screen through its presenter and hides the error view, create builds a fragment
 * with its argument Bundle, apply and accept pass their argument on to a function or callback held
 * in thisObj, and execute runs database work. Branches cast without checking, so type and thisObj
 * must match the branch the called method picks, or a ClassCastException is thrown. The receipts
 * reload in run itself builds a type 7 instance so that accept can pass the loaded data to a
 * receipts callback.
 */
package dispatch

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.documents.ui.LoadTask
import app.navigation.ScreenFactory
import appeal.form.AppealFormLambda
import appeal.form.AppealScreen
import appeal.form.AppealDetailsFragment as DetailsAppealFragment
import callbacks.ReceiptsFragment
import callbacks.ReceiptsPresenter
import callbacks.ReceiptsPresenterCallback
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue
import com.google.firebase.messaging.StoreScheduler
import app.selratra.base.LoadingState
import marketplace.MainCategoriesFragment
import notificationdetails.NotificationArgs
import notificationdetails.NotificationDetailsFragment
import notificationdetails.loadPushDetails
import notifications.list.NotificationListFragment
import orderform.OrderFormScreen
import orderform.ServiceOrderInfoFragment
import organization.OrganizationFragment
import quadator.QuadaTorFragment
import quadator.QuadaTorPresenter
import app.pages.list.PassChecker
import pass.screen.PassContainerFragment
import pass.screen.PassListFragment
import pass.screen.ArgPage as PassScreen
import receiptdetails.ReceiptDetailsButton as PaidReceiptDetailsArgs
import presentation.quadator.details.PaidReceiptDetailsFragment
import presentation.quadator.details.PaidReceiptDetailsPresenter as PaidReceiptDetailsPresenterImpl
import quadator.PaidReceiptDetailsArgs as PaidReceiptIdArgs
import presentation.realestate.creating.SerializableMarker
import queries.DatabaseQuery
import io.reactivex.functions.Consumer as RxConsumer
import io.reactivex.functions.Function as RxFunction
import tg.b_2 as RxCallbackSource
import tg.MappedObservable as RxSource
import retry.ErrorRetryAction
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler as UploadScheduler
import settings.SettingsDetailsFragment
import na.h as SqliteEventStore
import sync.GuardedSection
import com.google.android.datatransport.runtime.TransportContext as EventContext
import uploading.UploadController
import vote.result.TypedPayload

/**
 * One object for several callbacks: [type] selects what each member does with [thisObj].
 */
class ActionDispatcher(
    @JvmField val type: Int,
    @JvmField val thisObj: Any
) :
    ScreenFactory, RxConsumer<Any>, ErrorRetryAction, GuardedSection<Any?>, RxFunction<Any, Any?> {
    /**
     * Reload action for screens with an error view: each branch restarts its screen's loading
     * through the presenter, then hides errorView if present. Any type not listed falls to the
     * settings branch, which only calls loadSettings and hides no view.
     */
    override fun run() {
        when (type) {
            TYPE_PRESENTER_1 -> (thisObj as PassListFragment).run {
                // The reload is told whether the list's filter is currently active.
                PassChecker.reload(presenter, filterType.isActive())
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_2 -> (thisObj as NotificationListFragment).run {
                // Paging is reset before the load task is queued, so the list loads again from its
                // starting point.
                getPresenter().page.reset()
                val listPresenter = getPresenter()
                listPresenter.page.onAvailable(LoadTask(listPresenter, 5, false, 2) as () -> Unit)
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_3 -> (thisObj as OrganizationFragment).run {
                // Only states 4 and 2 change, to 5 and 3; any other state is kept, but the request
                // is still made.
                presenter.updateInformation()
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_4 -> (thisObj as MainCategoriesFragment).run {
                presenter.marketplaceUseCase.serviceRepository.clear()
                val categoriesPresenter = presenter
                // Only these four states trigger a reload, and they map to 3, 5 and 7. State 41
                // also passes the check but falls to the else arm, so it reloads with next state
                // 0. Any other state skips the reload, but the repository is still cleared and the
                // error view hidden.
                if (listOf(2, 4, 41, 6).contains(categoriesPresenter.state)) {
                    // Each loading-capable state moves on to its "reloading" counterpart
                    val nextState = when (categoriesPresenter.state) {
                        2 -> 3
                        4 -> 5
                        6 -> 7
                        else -> 0
                    }
                    // The result passes through the category mapper before the callbacks see it.
                    categoriesPresenter.loadCategories(true, nextState)
                }
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_6 -> (thisObj as QuadaTorFragment).run {
                val quadaTorPresenter = presenter as QuadaTorPresenter
                // The presenter may have no view attached. In that case the state update is
                // skipped and only load runs.
                val attachedView = quadaTorPresenter.view as QuadaTorFragment?
                attachedView?.showState(app.selratra.base.EmptySessionCallback3.INSTANCE)
                quadaTorPresenter.load()
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_7 -> (thisObj as DetailsAppealFragment).run {
              // Only refills the appeal details. No reload happens and the error view is left as
              // it is.
              fillDetails(AppealFormLambda(this, 0) as appeals.AppealItem.() -> Unit)
            }
            TYPE_PRESENTER_8 -> (thisObj as NotificationDetailsFragment).run {
                val id = getArg().resolvePushId()
                // Without a push id nothing is requested, yet the error view is still hidden.
                if (id != null) {
                    getPresenter().loadPushDetails(id, 14)
                }
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_9 -> (thisObj as PaidReceiptDetailsFragment).run {
                val detailsPresenter = presenter as PaidReceiptDetailsPresenterImpl
                // Falls back to the stored paidReceiptId when there is no paidReceipt or when its
                // id is null.
                val id =  paidReceipt?.id ?: paidReceiptId
                // The presenter has one loading state, for the first load and for reloads alike.
                detailsPresenter.render(LoadingState)
                detailsPresenter.loadDetails(id)
                errorView?.setVisibility(View.GONE)
            }
            TYPE_PRESENTER_10 -> (thisObj as ReceiptsFragment).run {
                val receiptsPresenter = getPresenter() as ReceiptsPresenter
                val interactor = receiptsPresenter.receiptsUseCase
                val years = receiptsPresenter.years
                val selectedYear: Int? = if (years != null) {
                    val index = receiptsPresenter.selectedIndex
                    // The selected index must fall inside years. For example, with three years and
                    // selectedIndex 3 the year is null, and the request below is made without a
                    // year.
                    if (index != null && years.isNotEmpty() && index >= 0 && index <= years.lastIndex) {
                        (years[index] as ReceiptKeyValue).value?.toIntOrNull()
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A null year also covers a year value that is not a number, because toIntOrNull
                // returns null, for example for "all".
                if (selectedYear != null) {
                    // The selected year is read again before the request is built
                    var number: Int? = null
                    val currentYears = receiptsPresenter.years
                    if (currentYears != null) {
                        val index = receiptsPresenter.selectedIndex
                        if (index != null && currentYears.isNotEmpty() && index >= 0 && index <= currentYears.lastIndex) {
                            val value = (currentYears[index] as ReceiptKeyValue).value
                            if (value != null) {
                                number = value.toIntOrNull()
                            }
                        }
                    }
                    // If the list or index changed after the first read and the value no longer
                    // parses, no request is made in either branch.
                    if (number != null) {
                        val yearText = number.toString()
                        receiptsPresenter.safeSubscribe(
                            interactor.wrapObservable(interactor.wrapCompletable(interactor.receiptsRepository.fetchAnnualReceiptsList(yearText))),
                            ReceiptsPresenterCallback(receiptsPresenter, 0),
                            ReceiptsPresenterCallback(receiptsPresenter, 5)
                        )
                    }
                } else {
                    // The loaded result first goes to a type 7 ActionDispatcher, whose accept
                    // hands it to the callback with code 6, before the success and error callbacks
                    // with codes 7 and 8.
                    val source = interactor.wrapObservable(interactor.wrapCompletable(interactor.receiptsRepository.fetchAnnualReceiptsList()))
                    val onLoaded = ReceiptsPresenterCallback(receiptsPresenter, 6)
                    val loadedConsumer = ActionDispatcher(7, onLoaded)
                    receiptsPresenter.safeSubscribe(
                        RxCallbackSource(source, 3, loadedConsumer),
                        ReceiptsPresenterCallback(receiptsPresenter, 7),
                        ReceiptsPresenterCallback(receiptsPresenter, 8)
                    )
                }

                errorView?.setVisibility(View.GONE)
            }
            else -> (thisObj as SettingsDetailsFragment).run {
                loadSettings(5)
            }
        }
    }

    /**
     * Every branch, the else branch included, casts thisObj to a one-argument function and returns
     * its result for param, so type does not change the outcome here.
     */
    override fun apply(param: Any): Any? {
        return when (type) {
            6 -> (thisObj as (Any) -> Any?).invoke(param)
            11 -> (thisObj as (Any) -> Any?).invoke(param)
            12 -> (thisObj as (Any) -> Any?).invoke(param)
            13 -> (thisObj as (Any) -> Any?).invoke(param)
            14 -> (thisObj as (Any) -> Any?).invoke(param)
            16 -> (thisObj as (Any) -> Any?).invoke(param)
            17 -> (thisObj as (Any) -> Any?).invoke(param)
            23 -> (thisObj as (Any) -> Any?).invoke(param)
            else -> (thisObj as (Any) -> Any?).invoke(param)
        }

    }

    /**
     * Builds the fragment for a screen from the arguments held in thisObj. Any type not listed
     * builds a PassContainerFragment and needs a PassScreen.
     */
    override fun create(param: Any?): Any {
        return when (type) {
            21 -> {
                val args = thisObj as PaidReceiptDetailsArgs
                val paidReceipt = args.paidReceipt
                val orgId = args.orgId
                val accountId = args.accountId
                PaidReceiptDetailsFragment().apply {
                    // Types 21 and 22 build the same fragment. This one stores the whole paid
                    // receipt, while type 22 stores only its id and number, each with the
                    // organization and account ids.
                    arguments = bundleOf(PAID_RECEIPT to paidReceipt, "ORG_ID" to orgId, "ACCOUNT_ID" to accountId)
                }
            }
            22 -> {
                val args = thisObj as PaidReceiptIdArgs
                val paidReceiptId = args.paidReceiptId
                val paidReceiptNum = args.paidReceiptNumber
                val orgId = args.orgId
                val accountId = args.accountId
                PaidReceiptDetailsFragment().apply {
                    arguments = bundleOf(
                        PAID_RECEIPT_ID to paidReceiptId,
                        PAID_RECEIPT_NUMBER to paidReceiptNum,
                        "ORG_ID" to orgId,
                        "ACCOUNT_ID" to accountId
                    )
                }
            }
            // Types 4 and 19 read the payload of a TypedPayload and cast it to the class the
            // target fragment expects, stored under the same "ARG_VALUE" key.
            10 -> DetailsAppealFragment().apply { arguments = bundleOf("APPEAL" to (thisObj as AppealScreen).arg.appeal) }
            4 -> NotificationDetailsFragment().apply { arguments = bundleOf("ARG_VALUE" to (thisObj as TypedPayload).payload as NotificationArgs) }
            19 -> NotificationListFragment().apply { arguments = bundleOf("ARG_VALUE" to (thisObj as TypedPayload).payload as SerializableMarker) }
            2 -> {
                val orderFormScreen = thisObj as OrderFormScreen
                val composerArgs = orderFormScreen.arg
                val mainCategory = composerArgs.mainCategory
                val type = composerArgs.type
                // The layout of the arguments depends on mainCategory: with a category the
                // services list is passed, and without one only a description is passed.
                if (mainCategory != null) {
                    val services = composerArgs.services
                    ServiceOrderInfoFragment().apply {
                        arguments = bundleOf(
                            "type" to type, "services" to services, "main_category" to mainCategory
                        ).apply { putParcelableArrayList("services", ArrayList(services as List<android.os.Parcelable>)) }
                    }
                } else {
                    // A missing description is stored as an empty string rather than left out.
                    val description = composerArgs.description ?: ""
                    ServiceOrderInfoFragment().apply {
                        arguments = bundleOf("type" to type, "description" to description)
                    }
                }
            }
            else -> PassContainerFragment().apply { arguments = bundleOf("arg_value" to (thisObj as PassScreen).arg) }
        }
    }

    /**
     * Both branches pass param on to the ReceiptsPresenterCallback held in thisObj.
     */
    override fun accept(param: Any) {
        when (type) {
            7 -> (thisObj as ReceiptsPresenterCallback).invoke(param)
            else -> (thisObj as ReceiptsPresenterCallback).invoke(param)
        }
    }

    /**
     * Runs database work and always returns null. Type 0 clears dropped events and sets the upload
     * time, and every other type schedules an upload for each stored context.
     */
    override fun execute(): Any? {
        when (type) {
            0 -> with((thisObj as UploadController).metricsStore as SqliteEventStore) {
                val db = a()
                // Both statements run in one transaction. If either throws,
                // setTransactionSuccessful is never reached and endTransaction rolls both back.
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The time is joined into the SQL text instead of being bound as a parameter.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + r.time).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            else -> with(thisObj as StoreScheduler) {
                // Each context returned for this query is scheduled with the same arguments, 1 and
                // false.
                for (context in (store as SqliteEventStore).e(DatabaseQuery(13)) as Iterable<EventContext>) {
                    (scheduler as UploadScheduler).schedule(context, 1, false)
                }
            }
        }
        return null
    }


    /**
     * The TYPE_PRESENTER constants give names to the type codes used by run. Codes in the other
     * methods are written as literals.
     */
    companion object {
        private const val PAID_RECEIPT_ID = "PAID_RECEIPT_ID"
        private const val PAID_RECEIPT_NUMBER = "PAID_RECEIPT_NUMBER"
        private const val PAID_RECEIPT = "PAID_RECEIPT"
        private const val TYPE_PRESENTER_1 = 28
        private const val TYPE_PRESENTER_2 = 18
        private const val TYPE_PRESENTER_3 = 24
        private const val TYPE_PRESENTER_4 = 15
        private const val TYPE_PRESENTER_6 = 25
        private const val TYPE_PRESENTER_7 = 9
        private const val TYPE_PRESENTER_8 = 3
        private const val TYPE_PRESENTER_9 = 20
        private const val TYPE_PRESENTER_10 = 5
    }
}
