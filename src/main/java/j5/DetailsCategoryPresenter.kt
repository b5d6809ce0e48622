package j5

import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.marketplace.services.ServiceDetails
import r2.ServiceSelectionInteractor

/**
 * Presenter of a service's details screen: requests the details by the service's link and moves
 * the screen through its states (6 loading, 1 refreshing, 4 loaded, 2 failed); loaded details are
 * handed to the screen to show.
 */
class DetailsCategoryPresenter(@JvmField val interactor: ServiceSelectionInteractor) : BasePresenter() {
    @JvmField var state = 0

    fun requestDetails(state: Int, action: String) {
        setState(state)
        val details = interactor.wrapObservable(interactor.wrapCompletable(interactor.serviceRepository.getServiceDetails(action)))
        safeSubscribe(details, { loaded: Any? ->
            setState(4)
            (view as DetailsCategoryFragment?)?.showDetails(loaded as ServiceDetails)
        }, { error: Any? ->
            // The failed state is set first, so the error is shown over the error layout.
            setState(2)
            onBaseError(error as Throwable)
        })
    }

    fun setState(state: Int) {
        this.state = state
        (view as DetailsCategoryFragment?)?.applyState(state)
    }
}
