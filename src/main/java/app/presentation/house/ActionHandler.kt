/*
 * Dispatches many unrelated callbacks through one class: the integer kind picks the branch inside
 * each interface method, and target supplies the object that branch casts and works on. onRefresh
 * reloads data for one of several fragments by moving its presenter into a loading state and
 * subscribing to a repository call. create builds a screen's fragment with its arguments bundle,
 * apply forwards a value to a function held in target, c runs one of two database transactions,
 * and l runs a Callable or a Runnable. Refresh branches also create new ActionHandlers of kinds 7
 * and 17 as mappers for their observables. Argument keys written in create are read back by the
 * matching refresh branch.
 */
package app.presentation.house

import realestate.details.RealEstateDetailsFragment as AccountFragment
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.data.repositories.MessagingStoreTask
import app.appeal.create.AppealCreateFragment
import app.appeal.create.AppealScreen as AppealCreateScreen
import app.appeal.create.AppealsResultHandler as AppealFormCallback
import appeals.AppealItem
import app.appeals.AppealsResultHandler as AppealsCallback
import app.appeals.AppealsFragment
import j5.CategoriesFragment
import category.CategoryScreen as CategoriesScreen
import j5.DetailsCategoryFragment
import categories.DetailsCategoryScreen
import com.google.firebase.messaging.s_2
import infopage.InfoPageContentFragment
import infopage.InfoPageFragment
import infopage.InfoPageScreen
import main.tabs.MainTabsFragment
import main.tabs.NewsWrapper as MainTabsScreen
import vote.result.TypedPayload as ArgScreen
import news.NewsListFragment
import news.details.NewsDetailsFragment
import news.details.NewsDetailsPresenter
import app.documents.ui.LoadTask as PageLoadAction
import app.realestate.account.RealEstateFragment
import receiptdetails.ReceiptDetailsFragment
import receiptdetails.ReceiptDetailsHandler
import receiptdetails.ReceiptsArgs as ReceiptDetailsScreen
import receiptdetails.ReceiptsLoadingTask
import receiptdetails.ReceiptsPresenter
import ru.selratra.sdk.uikit.view.NewsItemListView

// One class serving many callbacks; kind selects the behaviour and target holds its owner.
class ActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    SwipeRefreshLayout.OnRefreshListener,
    sb.a_2<Any?, Any?>,
    ca.b_2<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    app.navigation.ScreenFactory {

    /**
     * Every kind not listed here, including unlisted neighbours such as 1 or 2, falls to the last
     * branch and is cast to ReceiptDetailsFragment.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val fragment = target as HouseFragment
                val presenter = fragment.presenter
                val state = presenter.state
                // Only states 4 and 2 are advanced, to 5 and 3. In any other state the reload
                // below still runs, but the state is not changed.
                if (state == 4) {
                    presenter.changeState(5)
                } else if (state == 2) {
                    presenter.changeState(3)
                }
                val repository = presenter.repository
                // This is the same request as the first load in HouseFragment.onActivityCreated,
                // but here it is handled by HouseCallback kinds 2 and 3 instead of 0 and 1.
                presenter.safeSubscribe(
                    repository.wrapObservable(repository.wrapCompletable(repository.menuRepository.getHouseInformation())),
                    HouseCallback(presenter, 2),
                    HouseCallback(presenter, 3)
                )
                // The error view is hidden as soon as the request is subscribed, not when it
                // succeeds.
                fragment.errorInternetConnectionView.visibility = View.GONE
            }
            3 -> {
                val fragment = target as AppealCreateFragment
                val presenter = fragment.presenter
                // This is null when the fragment has no arguments or no APPEAL parcelable; that
                // parcelable is stored only when create kind 4 received an existing appeal.
                val appealId = fragment.arguments?.getParcelable<AppealItem>("APPEAL")?.id
                val appealAction = fragment.appealAction
                // Refresh acts only in view state 2; in any other state the pull reloads nothing.
                if (presenter.viewState == 2) {
                    presenter.setViewState(3)
                    val form = presenter.loadForm(appealId, appealAction)
                    // The loaded form passes through ActionHandler kind 7, whose apply calls the
                    // wrapped MappingFunction on each emitted form before AppealFormCallback kinds
                    // 5 and 6 receive it.
                    presenter.safeSubscribe(
                        tg.MappedObservable(form, ActionHandler(7, ui.tabs.load.MappingFunction(1, presenter.filesMapper, j4.AppealFilesMapper::class.java, "mapAppealForm", "mapAppealForm(Lapp/selratra/ru/selratra/domain/models/appeals/create_edit/AppealForm;)Lapp/selratra/ru/selratra/domain/models/appeals/create_edit/AppealForm;", 0, 0, 5)), 1),
                        AppealFormCallback(presenter, 5),
                        AppealFormCallback(presenter, 6)
                    )
                }
            }
            9 -> {
                (target as InfoPageContentFragment).presenter.changeState(5)
            }
            11 -> {
                val fragment = target as DetailsCategoryFragment
                val presenter = fragment.presenter
                // The value sent as the id is service.icon of the lazily created argument, and a
                // null falls back to an empty string.
                val categoryId = (fragment.detailsArgLazy.value as categories.CategoryState).service.icon
                presenter.requestDetails(1, categoryId ?: "")
                fragment.errorInternetConnectionView?.visibility = View.GONE
            }
            13 -> {
                val presenter = (target as RealEstateFragment).presenter
                presenter.load(5)
            }
            15 -> {
                val presenter = (target as AppealsFragment).presenter
                // States outside 2, 4 and 6 skip both the state change and the reload. For
                // example, state 4 becomes 5 and state 6 becomes 7 before getAppeals is requested.
                if (listOf(6, 2, 4).contains(presenter.state)) {
                    val nextState = when (presenter.state) {
                        2 -> 3
                        4 -> 5
                        6 -> 7
                        else -> 0
                    }
                    presenter.setState(nextState)
                    val repository = presenter.useCase
                    val appeals = repository.wrapObservable(repository.wrapCompletable(repository.appealsRepository.getAppeals()))
                    // ActionHandler kind 17 wraps mapper::mapScreen, so mapScreen converts each
                    // emitted result before AppealsCallback kinds 2 and 3 see it.
                    presenter.safeSubscribe(
                        tg.MappedObservable(appeals, ActionHandler(17, presenter.mapper::mapScreen), 1),
                        AppealsCallback(presenter, 2),
                        AppealsCallback(presenter, 3)
                    )
                }
            }
            19 -> {
                val fragment = target as AccountFragment
                val presenter = fragment.presenter
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. The arg_value entry read here is the one create kind 20 stores.
                presenter.load(5, (fragment.requireArguments().getSerializable("arg_value") as realestate.details.Arg).accountId)
            }
            21 -> {
                val fragment = target as NewsDetailsFragment
                NewsDetailsPresenter.loadDetails(fragment.newsDetailsPresenter, fragment.arg.newsItem.adsId, null, null, 12)
                fragment.errorInternetConnectionView?.visibility = View.GONE
            }
            23 -> {
                val fragment = target as NewsListFragment
                val adapter = (fragment.binding.contentNewsItemListView as NewsItemListView).adapter
                // The shown items and the page state are both cleared before the first page is
                // requested, so the reload starts from an empty list instead of appending to the
                // old one.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                fragment.newsListPresenter.page.reset()
                val presenter = fragment.newsListPresenter
                presenter.page.onAvailable(PageLoadAction(presenter, 5, false, 1) as () -> Unit)
                fragment.errorInternetConnectionView?.visibility = View.GONE
            }
            else -> {
                val fragment = target as ReceiptDetailsFragment
                val contract = fragment.presenter
                val year = fragment.year
                val month = fragment.month
                val presenter = contract as ReceiptsPresenter
                val loadingTask = ReceiptsLoadingTask(presenter, 1)
                val repository = presenter.receiptsUseCase
                presenter.safeSubscribe(
                    repository.wrapObservable(repository.wrapCompletable(repository.receiptsRepository.fetchDetailsReceipt2(year, month))),
                    ReceiptDetailsHandler(loadingTask, presenter, 0),
                    ReceiptDetailsHandler(loadingTask, presenter, 1)
                )
                // The action button is disabled after the request is subscribed, and nothing in
                // this method enables it again.
                fragment.binding.actionButton.isEnabled = false
            }
        }
    }

    /**
     * kind is not consulted, so every instance used as a map function just forwards value. A
     * target that is not a function throws ClassCastException.
     */
    override fun apply(value: Any): Any? {
        // target is a mapper function reference used by a map operator
        @Suppress("UNCHECKED_CAST")
        val mapper = target as (Any?) -> Any?
        return mapper(value)
    }

    /**
     * Both branches run inside a transaction. setTransactionSuccessful is reached only when no
     * exception occurs, and endTransaction in finally then commits or rolls back.
     */
    override fun c(): Any? {
        return when (kind) {
            28 -> {
                val store = target as na.h
                val builder = s_2(20, false)
                builder.s = null
                builder.t = ArrayList<Any?>()
                builder.u = null
                builder.r = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    // The rows of log_event_dropped are handed to MessagingStoreTask together with
                    // the fresh map and the prepared builder. The task's result is cast to ja.a_2
                    // and returned once the transaction is marked successful.
                    val metrics = na.h.w(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MessagingStoreTask(store, map, builder, 6)
                    ) as ja.a_2
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val store = target as na.h
                // cutoff is compared against timestamp_ms, so both are in the same unit. For
                // example, 10000 minus 3000 gives 7000, and only events stamped below 7000 are
                // counted and deleted.
                val cutoff = store.r.time - store.t.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    )
                    // The cursor is closed in its own finally before the delete runs, even if
                    // reporting a count throws.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Counts are reported per transport_name with MESSAGE_TOO_OLD before
                            // any row is deleted; deleting first would leave nothing to count.
                            store.t(count.toLong(), ja.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same selectionArgs are reused, so within the one transaction the delete
                    // removes exactly the rows counted above. The number of deleted rows becomes
                    // the result of c.
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * factory is ignored. Each kind builds a new fragment and fills its arguments from target.
     */
    override fun create(factory: Any?): Any? {
        return when (kind) {
            4 -> {
                val args = (target as AppealCreateScreen).args
                val appeal = args.appeal
                val fragment: Fragment
                // An existing appeal takes precedence over appealData, which takes precedence over
                // action, so exactly one of APPEAL, appeal_data or appeal_action is stored.
                if (appeal != null) {
                    fragment = AppealCreateFragment()
                    fragment.arguments = bundleOf("APPEAL" to appeal)
                } else {
                    val appealData = args.appealData
                    if (appealData != null) {
                        fragment = AppealCreateFragment()
                        fragment.arguments = bundleOf("appeal_data" to appealData)
                    } else {
                        val action = args.action
                        fragment = AppealCreateFragment()
                        fragment.arguments = bundleOf("appeal_action" to action)
                    }
                }
                fragment
            }
            8 -> {
                val arg = (target as InfoPageScreen).arg
                val fragment: Fragment = InfoPageFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            10 -> {
                val mainCategory = (target as CategoriesScreen).args.mainCategory
                val fragment: Fragment = CategoriesFragment()
                fragment.arguments = bundleOf("MAIN_CATEGORY" to mainCategory)
                fragment
            }
            12 -> {
                val arg = (target as DetailsCategoryScreen).arg
                val fragment: Fragment = DetailsCategoryFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            14 -> {
                val arg = (target as ArgScreen).payload
                val fragment: Fragment = RealEstateFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            18 -> {
                val arg = (target as MainTabsScreen).arg
                val fragment: Fragment = MainTabsFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            20 -> {
                val arg = (target as ArgScreen).payload
                val fragment: Fragment = AccountFragment()
                fragment.arguments = bundleOf("arg_value" to arg)
                fragment
            }
            22 -> {
                val arg = (target as ArgScreen).payload
                val fragment: Fragment = NewsDetailsFragment()
                // This kind stores its argument under the upper-case key ARG_VALUE, unlike the
                // arg_value key used by the other branches.
                fragment.arguments = bundleOf("ARG_VALUE" to arg)
                fragment
            }
            else -> {
                val screen = target as ReceiptDetailsScreen
                val year = screen.primaryId
                val month = screen.secondaryId
                val requireOpenPay = screen.requireOpenPay
                val orgId = screen.startTime
                val accountId = screen.endTime
                val push = screen.push
                val fragment: Fragment = ReceiptDetailsFragment()
                val bundle = Bundle()
                bundle.putInt("YEAR", year)
                bundle.putInt("MONTH", month)
                bundle.putBoolean("IS_REQUIRE_OPEN_PAY", requireOpenPay)
                // primaryId and secondaryId go under YEAR and MONTH, and startTime and endTime go
                // under ORG_ID and ACCOUNT_ID, with null written as -1. So startTime null and
                // endTime 42 store ORG_ID -1 and ACCOUNT_ID 42.
                bundle.putLong("ORG_ID", orgId ?: -1L)
                bundle.putLong("ACCOUNT_ID", accountId ?: -1L)
                bundle.putSerializable("PUSH", push)
                fragment.arguments = bundle
                fragment
            }
        }
    }

    /**
     * task is ignored. Kind 1 returns whatever the Callable in target returns, and any other kind
     * runs the Runnable in target.
     */
    override fun l(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        return when (kind) {
            1 -> (target as java.util.concurrent.Callable<*>).call()
            else -> {
                (target as Runnable).run()
                // Once the Runnable finishes, l returns the value of ed.b_2.j(null).
                ed.b_2.j(null)
            }
        }
    }
}
