package apartment

import app.selratra.base.BasePresenter
import r2.MenuLoadInteractor

/** Presenter of the apartment screen: holds the menu interactor the fragment loads the apartment rows through, and passes loading states to the fragment. */
class ApartmentPresenter(@JvmField val loadInteractor: MenuLoadInteractor) : BasePresenter() {

    /** Applies a loading-state bit mask (see ApartmentFragment.applyLoadingState) to the attached fragment; without one nothing happens. */
    fun setLoadingState(state: Int) {
        (view as ApartmentFragment?)?.let { ApartmentFragment.applyLoadingState(it, state) }
    }
}
