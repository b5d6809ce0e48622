package app.presentation.house

import app.selratra.base.BasePresenter
import r2.MenuLoadInteractor

/**
 * The house screen's presenter (R8 left it the name CacheKey): repository loads the house cells,
 * and state is the screen state HouseFragment shows — 1 first load, 2 error, 3 reloading after an
 * error, 4 content, 5 reloading the content.
 */
class CacheKey(@JvmField val repository: MenuLoadInteractor) : BasePresenter() {

    @JvmField
    var state: Int = 0

    fun changeState(state: Int) {
        this.state = state
        val fragment = view as HouseFragment? ?: return
        // Visibility bits of HouseFragment.updateVisibility: 1 shows the content, 2 stops the
        // refresh indicator, 4 hides the list and 8 hides the progress bar.
        val flags = when (state) {
            1 -> 2 or 4
            2 -> 1 or 2 or 4 or 8
            3 -> 1 or 4 or 8
            4 -> 1 or 2 or 8
            5 -> 1 or 8
            else -> 1 or 2 or 8
        }
        HouseFragment.updateVisibility(fragment, flags)
    }
}
