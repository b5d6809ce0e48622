/*
 * Routes many callback roles through one object: the constructor stores an integer kind and a
 * payload, and each interface method casts the payload to whatever that kind expects before acting
 * on it. Reload paths in execute fetch data, then wrap a mapper reference in new instances of kind
 * 2 or 22. The apply method of those instances casts each mapped result to its presentation model.
 * Screen creation, IME content commits and date-mask formatting select their branch the same way.
 * A payload whose type does not match the kind makes the cast throw ClassCastException.
 */
package app.requests.ui

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.navigation.ScreenFactory
import java.util.Calendar
import app.payments.presenter.PaymentsPresenter
import app.requests.ui.RequestsResultHandler as RequestsPresenterAction

/**
 * Dispatches callbacks by [kind] to the behaviour bound to [payload].
 */
class TaskDispatcher(val kind: Int, val payload: Any) :
    InputConnectionCompat.OnCommitContentListener, io.reactivex.functions.Function<Any, Any>, ScreenFactory,
    io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Action, kc.RetryAction, mm.a_2 {

    /**
     * Branches on kind to restart a screen's loading. Any kind without its own branch falls to the
     * meters branch at the end, so the payload must then be a MetersFragment.
     */
    override fun execute() {
        when (kind) {
            0 -> {
                val target = payload as RequestsFragment
                val presenter = target.presenter
                // A reload starts only from states 6, 2 or 4. In any other state nothing is
                // fetched, but the error view below is still hidden.
                if (listOf(6, 2, 4).contains(presenter.state)) {
                    // a failed state moves to its matching loading state
                    presenter.setState(
                        when (presenter.state) {
                            // Worked case: state 2 becomes 3 before the fetch is subscribed. The
                            // guard above keeps the else value from being chosen.
                            2 -> 3
                            4 -> 5
                            6 -> 7
                            else -> 0
                        }
                    )
                    val interactor = presenter.requestsUseCase
                    // The repository fetch is wrapped first by wrapCompletable and then by
                    // wrapObservable. The result becomes the source that MappedObservable maps.
                    val source = interactor.wrapObservable(interactor.wrapCompletable(interactor.requestsRepository.fetchRequests()))
                    val reference = requestmapper.BunchRequestsMapper::toCards
                    // The kind 2 dispatcher's apply runs toCards on each item and casts the result
                    // to RequestsListPresentationModel. The two handlers, with codes 2 and 3,
                    // receive the outcome.
                    presenter.safeSubscribe(
                        tg.MappedObservable(source, TaskDispatcher(2, reference), 1),
                        RequestsPresenterAction(presenter, 2),
                        RequestsPresenterAction(presenter, 3)
                    )
                }
                target.errorView?.visibility = View.GONE
            }
            3 -> {
                val target = payload as app.meters.consumption.ConsumptionFragment
                target.presenter.refresh()
            }
            7 -> {
                val target = payload as videocamera.VideoCameraListFragment
                target.presenter.loadCameras(5)
            }
            12 -> {
                val target = payload as app.payments.presenter.PaymentFragment
                val presenter = target.presenter
                // Unlike kinds 0 and 19, this branch loads with no state check, so each call
                // starts a fetch.
                presenter.loadPayments(app.payments.presenter.RefreshStopHandler(presenter, 1))
                target.errorView?.visibility = View.GONE
            }
            19 -> {
                val target = payload as app.request.feedback.DetailsRequestFragment
                val presenter = target.presenter
                // The request id is read from the fragment's top bar state before the guard, and
                // it selects which request's details are fetched.
                val requestId = target.topBarState.id
                // Only states 4 and 2 are handled here, so state 6 does not trigger a details
                // reload. This branch never hides an error view.
                if (listOf(4, 2).contains(presenter.state)) {
                    presenter.setState(
                        when (presenter.state) {
                            2 -> 3
                            4 -> 5
                            else -> 0
                        }
                    )
                    val interactor = presenter.useCase
                    val source = interactor.wrapObservable(interactor.wrapCompletable(interactor.requestsRepository.fetchDetailsRequest(requestId)))
                    val reference = presenter.mapper::mapDetailsRequestToPresentationModel
                    // The kind 22 dispatcher's apply casts each mapped item to
                    // DetailsRequestPresentationModel.
                    presenter.safeSubscribe(
                        tg.MappedObservable(source, TaskDispatcher(22, reference), 1),
                        app.request.feedback.ErrorConsumer(presenter, 1),
                        app.request.feedback.ErrorConsumer(presenter, 2)
                    )
                }
            }
            24 -> {
                val target = payload as app.jalvanix.JalvaNixFragment
                // The vote id comes from the fragment's lazily built argument. Reading
                // argLazy.value here creates that argument if it does not exist yet.
                target.presenter.loadVote(5, target.argLazy.value.voteItem.id)
                target.errorView?.visibility = View.GONE
            }
            else -> {
                val target = payload as meters2.MetersFragment
                // prepareReload runs before the tab check, so it happens even when no request is
                // sent.
                target.prepareReload()
                val presenter = target.presenter
                // The same 2→3, 4→5, 6→7 step is applied here to selectedTab rather than to a
                // state field.
                if (listOf(2, 6, 4).contains(presenter.selectedTab)) {
                    presenter.setSelectedTab(
                        when (presenter.selectedTab) {
                            2 -> 3
                            4 -> 5
                            6 -> 7
                            else -> 0
                        }
                    )
                    presenter.safeSubscribe(
                        presenter.buildMetersRequest(),
                        meters2.PresenterCallback(presenter, 3),
                        meters2.PresenterCallback(presenter, 4)
                    )
                }
                target.errorView?.visibility = View.GONE
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(arg0: Any) {
        // The payload must be a one-argument function. It receives the emitted value, and its
        // return value is discarded.
        val target = payload as (Any) -> Any?
        BaseApp.instance
        target(arg0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(i: Any): Any {
        val reference = payload as (Any) -> Any?
        return when (kind) {
            // The kind picks the cast for the mapper's output. Kinds 1 and 2, for example, must
            // yield RequestsListPresentationModel or the cast throws.
            1, 2 -> reference(i) as requests.RequestsListPresentationModel
            4, 5 -> reference(i) as counter.models.ConsumptionPresentationModel
            14 -> reference(i) as paymentinfo.PaymentInfo
            21, 22 -> reference(i) as presentation.model.DetailsRequestPresentationModel
            else -> reference(i) as app.model.presentation.MetersPresentationModel
        }
    }

    /**
     * Builds the fragment for a navigation screen. Any kind without its own branch produces
     * PaymentsHistoryFragment.
     */
    override fun create(it: Any): Fragment {
        return when (kind) {
            6 -> {
                val target = payload as videocamera.CameraWrapper
                val arg = target.arg
                val fragment: Fragment = videocamera.CamerasTabsFragment()
                // The key is "arg_value" in lower case, while kind 9 uses "ARG_VALUE". Each
                // receiving fragment has to read the exact key used here.
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            9 -> {
                val target = payload as vote.result.TypedPayload
                // The inner payload of TypedPayload is cast to CameraSelection here, whereas kind
                // 25 casts the same wrapper type to VoteArg.
                val arg = target.payload as videocamera2.CameraSelection
                val fragment: Fragment = videocamera2.VideoCameraDetailsFragment()
                fragment.arguments = bundleOf("ARG_VALUE" to arg)
                fragment
            }
            13 -> {
                val target = payload as app.payments.presenter.PaymentArgsHolder
                val arg = target.arg
                val fragment: Fragment = app.payments.presenter.PaymentFragment()
                val bundle = Bundle()
                bundle.putParcelable("ARG_VALUE", arg)
                fragment.arguments = bundle
                fragment
            }
            15 -> {
                val target = payload as x6.WebScreen
                val arg = target.arg
                val url = arg.url
                val title = arg.title
                val description = arg.description
                val isEnabled = arg.isEnabled
                val fragment: Fragment = x6.WebFragment()
                // The bundle gets a new WebArg built from the four fields rather than arg itself.
                val copy = x6.WebArg(url, title, description, isEnabled)
                fragment.arguments = bundleOf("arg" to copy)
                fragment
            }
            16 -> {
                val target = payload as x7.VoteWrapper
                val arg = target.arg
                val fragment: Fragment = vote.CalendarDialogArg()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            20 -> {
                val target = payload as app.request.feedback.RequestScreen
                val arg = target.arg
                val request = arg.request
                val orgId = arg.orgId
                val accountId = arg.accountId
                val notificationId = arg.notificationId
                val fragment: Fragment = app.request.feedback.DetailsRequestFragment()
                // Four separate upper-case keys carry the request, organisation, account and
                // notification ids. The receiving fragment must read these same names.
                fragment.arguments = bundleOf(
                    "REQUEST" to request,
                    "ORG_ID" to orgId,
                    "ACCOUNT_ID" to accountId,
                    "NOTIFICATION_ID" to notificationId
                )
                fragment
            }
            23 -> {
                val target = payload as payment.pskb.PaymentScreen
                val arg = target.arg
                val paymentLink = arg.paymentLink
                val isRequireTitle = arg.isRequireTitle
                val fragment: Fragment = payment.pskb.PaymentFragment()
                val bundle = Bundle()
                bundle.putParcelable("PAYMENTS", paymentLink)
                bundle.putBoolean("IS_REQUIRE_TITLE", isRequireTitle)
                fragment.arguments = bundle
                fragment
            }
            25 -> {
                val target = payload as vote.result.TypedPayload
                val arg = target.payload as app.jalvanix.VoteArg
                val fragment: Fragment = app.jalvanix.JalvaNixFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            else -> {
                val target = payload as arguments.ArgWrapper
                val arg = target.arg
                val fragment: Fragment = arguments.PaymentsHistoryFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
        }
    }

    /**
     * Adapts an IME content commit into the view's receive-content pipeline.
     */
    override fun onCommitContent(q: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val target = payload as View
        var extras = opts
        // Permission is requested only on API 25 or newer, and only when the lowest flag bit is
        // set.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                q.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If the permission request fails, false is returned and the content never reaches
                // the view.
                return false
            }
            val contentInfo = q.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val clip = ClipData(q.description, ClipData.Item(q.contentUri))
        // 2 is the input method source
        val payloadInfo = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(q.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns whatever part of the content was not consumed. Null means
        // the view took all of it, which yields true.
        return ViewCompat.performReceiveContent(target, payloadInfo) == null
    }

    /**
     * Rebuilds a date mask from its typed digits, clamped to a range of 1900 to 2100.
     */
    override fun c(d: masks.ArgsOwner?) {
        val target = payload as app.field.range.DateFieldViewHolder
        try {
            // A null mask throws here. The catch below swallows it, so the holder and the mask
            // stay unchanged.
            val mask = d!!
            val digits = ArrayList<slots.MaskChar>()
            for (slot in mask) {
                val value = slot.value
                // Only digit slots are kept. For example, slots 1, 2, '.', 0, 3 give the text
                // "1203".
                if (value != null && Character.isDigit(value)) {
                    digits.add(slot)
                }
            }
            val text = digits.joinToString("") { it.value.toString() }
            val minDate = Calendar.getInstance().clone() as Calendar
            minDate.set(Calendar.YEAR, 1900)
            // Day 1 of year 1900 is kept together with the current time of day.
            minDate.set(Calendar.DAY_OF_YEAR, 1)
            val separator = target.separator
            target.minDate = minDate
            val maxDate = Calendar.getInstance().clone() as Calendar
            maxDate.set(Calendar.YEAR, 2100)
            maxDate.set(Calendar.MONTH, 11)
            // Month 11 is December in Calendar, so the maximum date is 31 December 2100.
            maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            target.maxDate = maxDate
            target.minYear = target.minDate.get(Calendar.YEAR)
            target.maxYear = target.maxDate.get(Calendar.YEAR)
            target.applyTypedDate(text)
            target.clampSelectedDate()
            // For example, with separator "." and a selected date of 5 March 2024, the result is
            // "05.03.2024". The year has four digits because %02d only pads.
            val formatted = String.format(
                "%02d$separator%02d$separator%02d",
                target.selectedDate.get(Calendar.DAY_OF_MONTH),
                target.selectedDate.get(Calendar.MONTH) + 1,
                target.selectedDate.get(Calendar.YEAR)
            )
            // Each mask slot receives the formatted character at its own index. A mask longer than
            // the text throws, and the catch ignores that.
            mask.forEachIndexed { index, slot ->
                slot.setAt(0, formatted[index], false)
            }
        } catch (e: Exception) {
            // formatting errors are ignored
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The payload must be a function with no arguments. It is invoked, and its result is
        // dropped.
        val target = payload as () -> Any?
        target()
    }

}
