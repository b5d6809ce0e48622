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
import app.votes.VotePresenterCallbacks
import ui.tabs.load.TabsMapper

/**
 * One class serves several callback interfaces. `kind` picks the branch in accept and apply, and
 * `target` must have the type that branch casts it to, or a ClassCastException is thrown.
 */
class ActionCallback(val kind: Int, val target: Any) :
    ca.b_2, io.reactivex.functions.Function<Any, Any>, f2.j_2<androidx.fragment.app.h0_2, Fragment>, ae.e_2<Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Action {

    // Pull-to-refresh on the vote list
    override fun a() {
        // The refresh path ignores `kind` and always treats `target` as the vote list fragment.
        val fragment = target as VoteListFragment
        fragment.loading = true
        fragment.presenter.page.reset()
        val presenter = fragment.presenter
        val page = presenter.page
        page.reset()
        // A refresh starts only from states 2, 4 or 6. In any other state the list is left alone,
        // but the error view below is still hidden.
        if (listOf(6, 2, 4).contains(presenter.state)) {
            // Pagination stays off for the rest of this method once the refresh is committed.
            page.paginationAvailable = false
            // Each loaded state has a matching refreshing state
            val nextState = when (presenter.state) {
                2 -> 3
                4 -> 5
                6 -> 7
                else -> 0
            }
            // The guard above means the else branch is never taken, so nextState is always 3, 5 or
            // 7.
            presenter.changeState(nextState)
            val repository = presenter.repository
            val offset = page.offset
            val limit = page.limit
            // The reload starts from the offset of the page that was just reset. Success and error
            // go to VotePresenterCallbacks with kinds 2 and 3.
            presenter.safeSubscribe(
                repository.applySchedulers(repository.mapResponse(repository.api.getVoteList(offset, limit))),
                VotePresenterCallbacks(presenter, 2),
                VotePresenterCallbacks(presenter, 3)
            )
        }
        fragment.errorInternetConnectionView?.visibility = View.GONE
    }

    /**
     * Only kinds 11, 12 and 15 are matched here. Every other kind goes to the marketplace save, so
     * a wrong kind fails at that cast rather than being ignored.
     */
    override fun accept(o: Any) {
        when (kind) {
            11 -> AuthorizationRepositoryImpl.saveAuthorization(target as AuthorizationHandler, o)
            12 -> AuthorizationRepositoryImpl.saveUserProfile(target as AuthorizationHandler, o)
            15 -> AuthorizationRepositoryImpl.dispatchAuthorizationResult(target as ActionDispatcher, o)
            else -> MarketplaceRepositoryImpl.saveMarketplaceState(target as MarketplaceHandler, o)
        }
    }

    /**
     * Every kind not listed here, including 2, 3, 11, 12, 14, 15 and 18, falls through to
     * mapRequests.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> {
                val mapper = target as TabsMapper
                // The mapper's result must be a List, or this cast throws.
                mapper(o) as List<*>
            }
            4 -> AppealsRepositoryImpl.mapAppealList(target as AppealsHandler, o)
            5 -> AppealsRepositoryImpl.mapAppealDetails(target as AppealsHandler, o)
            6 -> AppealsRepositoryImpl.mapAppealTypes(target as AppealsHandler, o)
            7 -> AppealsRepositoryImpl.mapCreatedAppeal(target as AppealsHandler, o)
            8 -> AppealsRepositoryImpl.mapAppealMessages(target as MappingFunction, o)
            9 -> AuthorizationRepositoryImpl.mapAuthorizationResponse(target as MappingFunction, o)
            10 -> AuthorizationRepositoryImpl.mapConfirmationResponse(target as MappingFunction, o)
            13 -> AuthorizationRepositoryImpl.mapTokenResponse(target as MappingFunction, o)
            16 -> MarketplaceRepositoryImpl.mapMarketplaceItems(target as MarketplaceHandler, o)
            17 -> MarketplaceRepositoryImpl.mapMarketplaceCategories(target as MarketplaceHandler, o)
            19 -> MetersRepositoryImpl.mapMeters(target as MetersHandler, o)
            20 -> MetersRepositoryImpl.mapMeterHistory(target as MetersHandler, o)
            21 -> MetersRepositoryImpl.mapMeterSubmission(target as MetersHandler, o)
            22 -> NewsRepositoryImpl.mapNewsList(target as MappingFunction, o)
            23 -> NewsRepositoryImpl.mapNewsCount(target as MappingFunction, o)
            24 -> NewsRepositoryImpl.mapNewsDetails(target as MappingFunction, o)
            25 -> NotificationsRepositoryImpl.mapNotificationsList(target as MappingFunction, o)
            26 -> NotificationsRepositoryImpl.mapNotificationsCount(target as MappingFunction, o)
            27 -> PaymentHistoryRepositoryImpl.mapPaymentHistory(target as MappingFunction, o)
            28 -> PaymentHistoryRepositoryImpl.mapPaymentHistoryTabs(target as MappingFunction, o)
            else -> RequestsRepositoryImpl.mapRequests(target as RequestsHandler, o)
        }
    }

    /**
     * Each call builds a new fragment. The h0_2 argument is unused, and the screen's arg is stored
     * under "arg_value", the key TabContainerFragment.getArgs reads.
     */
    override fun e(o: androidx.fragment.app.h0_2): Fragment {
        val screen = target as ContainerTabsScreen
        val arg = screen.arg
        val fragment: Fragment = TabContainerFragment()
        fragment.arguments = bundleOf("arg_value" to arg)
        return fragment
    }

    /**
     * The container is ignored and the same target is returned.
     */
    override fun g(container: ae.t_2): Any {
        return target
    }

    /**
     * For this path `target` must be the repository implementation itself.
     */
    override fun run() {
        AuthorizationRepositoryImpl.clearSession(target as AuthorizationRepositoryImpl)
    }
}
