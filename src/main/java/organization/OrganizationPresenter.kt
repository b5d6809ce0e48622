package organization

import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.organization.OrganizationCell
import r2.MenuLoadInteractor

/**
 * Presenter of the organization information screen, shaped like the house screen's presenter:
 * state 1 first load, 2 error, 3 reload after an error, 4 loaded, 5 reload of loaded content.
 */
class OrganizationPresenter(@JvmField val interactor: MenuLoadInteractor) : BasePresenter() {

    @JvmField
    var state: Int = 0

    fun setState(state: Int) {
        this.state = state
        val fragment = view as OrganizationFragment? ?: return
        when (state) {
            1 -> fragment.updateVisibility(false, false, false, true)
            2 -> fragment.updateVisibility(true, false, false, false)
            3 -> fragment.updateVisibility(true, true, false, false)
            5 -> fragment.updateVisibility(true, true, true, false)
            else -> fragment.updateVisibility(true, false, true, false)
        }
    }

    /**
     * Pull to refresh and error retry: shows the refresh progress over what is on screen and
     * requests the organization information again.
     */
    fun updateInformation() {
        if (state == 4) {
            setState(5)
        } else if (state == 2) {
            setState(3)
        }
        safeSubscribe(
            interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.getOrganizationInformation())),
            OrganizationResultHandler(this, 0),
            OrganizationResultHandler(this, 1)
        )
    }

    fun onInformationLoaded(result: Any?) {
        setState(4)
        @Suppress("UNCHECKED_CAST")
        (view as OrganizationFragment?)?.showOrganizationElements(result as List<OrganizationCell>)
    }

    fun onInformationError(error: Throwable) {
        setState(2)
        onBaseError(error)
    }
}
