/*
 * Runs one of several actions chosen by an integer kind against an untyped target that is cast to
 * whatever that kind expects. The class serves as an RxJava mapping function, consumer and action,
 * and as a screen factory. apply and accept forward values to repository handlers or mapping
 * functions. create builds a TabContainerFragment from a menu screen's argument, run clears the
 * authorization repository, and a() performs the vote list pull-to-refresh. A wrong target type
 * for a kind fails with a ClassCastException at the cast.
 */
package app.selratra.parcel

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dispatch.ActionDispatcher
import app.dispatch.MappingFunction
import app.selratra.ru.selratra.data.repositories.AppealsHandler
import app.selratra.ru.selratra.data.repositories.AppealsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.AuthorizationHandler
import app.selratra.ru.selratra.data.repositories.AuthorizationRepositoryImpl
import app.selratra.ru.selratra.data.repositories.MarketplaceHandler
import app.selratra.ru.selratra.data.repositories.MarketplaceRepositoryImpl
import app.selratra.ru.selratra.data.repositories.MetersHandler
import app.selratra.ru.selratra.data.repositories.MetersRepositoryImpl
import app.selratra.ru.selratra.data.repositories.NewsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.NotificationsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl
import app.selratra.ru.selratra.data.repositories.RequestsHandler
import app.selratra.ru.selratra.data.repositories.RequestsRepositoryImpl
import app.votes.VoteListFragment
import app.votes.VotePageCallbacks as VotePresenterCallbacks
import ui.tabs.load.MappingFunction as TabsMapper

/**
 * kind selects the branch in every method; target must match the type that branch casts to.
 */
class ActionCallback(val kind: Int, val target: Any) :
    io.reactivex.functions.Function<Any, Any>, app.navigation.ScreenFactory, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Action {

    // Pull-to-refresh on the vote list
    fun a() {
        // VoteListFragment builds this with kind 2 as its refresh listener, so target is that
        // fragment here.
        val fragment = target as VoteListFragment
        fragment.loading = true
        fragment.presenter.page.reset()
        val presenter = fragment.presenter
        val page = presenter.page
        page.reset()
        // Only states 2, 4 and 6 start a reload; in any other state the page is reset but nothing
        // is requested.
        if (listOf(6, 2, 4).contains(presenter.state)) {
            // Pagination stays off while the refresh request is in flight so no further page is
            // requested on top of it.
            page.isPaginationAvailable = false
            // Each loaded state has a matching refreshing state
            val nextState = when (presenter.state) {
                // For example, state 4 moves to 5 before the request is sent; the else branch
                // cannot be reached after the check above.
                2 -> 3
                4 -> 5
                6 -> 7
                else -> 0
            }
            presenter.setState(nextState)
            val repository = presenter.voteUseCase
            val offset = page.offset
            val limit = page.limit
            // The list is requested from the reset page's offset and limit; the results reach the
            // presenter through callbacks of kinds 2 and 3.
            presenter.safeSubscribe(
                repository.wrapObservable(repository.wrapCompletable(repository.fileRepository.getVoteList(offset, limit))),
                VotePresenterCallbacks(presenter, 2),
                VotePresenterCallbacks(presenter, 3)
            )
        }
        // The connection error view is hidden whether or not a reload was started.
        fragment.errorInternetConnectionView?.visibility = View.GONE
    }

    /**
     * Kinds 11 and 12 go to the authorization handler and 15 to the dispatcher; every other kind
     * is treated as a marketplace handler.
     */
    override fun accept(o: Any) {
        when (kind) {
            11 -> (target as AuthorizationHandler).D(o)
            12 -> (target as AuthorizationHandler).D(o)
            15 -> (target as ActionDispatcher).invoke(o)
            else -> (target as MarketplaceHandler).D(o)
        }
    }

    /**
     * Any kind not listed falls to the requests handler, so an unlisted kind needs a
     * RequestsHandler target.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> {
                val mapper = target as TabsMapper
                // The mapper's result must be a list, otherwise the cast throws.
                mapper(o) as List<*>
            }
            4 -> (target as AppealsHandler).D(o)
            5 -> (target as AppealsHandler).D(o)
            6 -> (target as AppealsHandler).D(o)
            7 -> (target as AppealsHandler).D(o)
            // The not-null assertion turns a null mapping result into a NullPointerException
            // instead of passing null downstream.
            8 -> (target as MappingFunction).invoke(o)!!
            9 -> (target as MappingFunction).invoke(o)!!
            10 -> (target as MappingFunction).invoke(o)!!
            13 -> (target as MappingFunction).invoke(o)!!
            16 -> (target as MarketplaceHandler).D(o)
            17 -> (target as MarketplaceHandler).D(o)
            19 -> (target as MetersHandler).D(o)
            20 -> (target as MetersHandler).D(o)
            21 -> (target as MetersHandler).D(o)
            22 -> (target as MappingFunction).invoke(o)!!
            23 -> (target as MappingFunction).invoke(o)!!
            24 -> (target as MappingFunction).invoke(o)!!
            25 -> (target as MappingFunction).invoke(o)!!
            26 -> (target as MappingFunction).invoke(o)!!
            // Kinds 27 and 28 pass the target as a mapping function into static payment history
            // helpers rather than calling it directly.
            27 -> PaymentHistoryRepositoryImpl.mapPaymentHistory(target as MappingFunction, o)
            28 -> PaymentHistoryRepositoryImpl.mapPaymentHistoryTabs(target as MappingFunction, o)
            else -> (target as RequestsHandler).D(o)
        }
    }

    /**
     * The input is ignored; the screen's arg is stored under "arg_value", which
     * TabContainerFragment.getArgs reads back as an AccountArg.
     */
    override fun create(o: Any?): Fragment {
        val screen = target as MenuScreen
        val arg = screen.arg
        val fragment: Fragment = TabContainerFragment()
        fragment.arguments = bundleOf("arg_value" to arg)
        return fragment
    }

    /**
     * Returns target unchanged; the container is not read.
     */
    fun g(container: ae.t_2): Any {
        return target
    }

    override fun run() {
        (target as AuthorizationRepositoryImpl).clear()
    }
}
