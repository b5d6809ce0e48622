package app.presentation.house

import app.selratra.ru.selratra.domain.models.house.HouseCell

/**
 * Result handler of the house load: kinds 0 (first load) and 2 (pull to refresh) take the loaded
 * cells and show them, kinds 1 and 3 take the error and show it.
 */
class HouseCallback(private val presenter: CacheKey, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0, 2 -> {
                @Suppress("UNCHECKED_CAST")
                val cells = result as List<HouseCell>
                presenter.changeState(4)
                (presenter.view as HouseFragment?)?.showHouseElements(cells)
            }
            else -> {
                presenter.changeState(2)
                presenter.onBaseError(result as Throwable)
            }
        }
    }
}
