package apartment

import app.selratra.ru.selratra.domain.models.apartment.ApartmentCell

/** Result callback of the apartment load: kind 0 shows the loaded cells, kind 1 hands the error to the presenter; both end the loading state. */
class ActionHandler(private val presenter: ApartmentPresenter, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cells = result as List<ApartmentCell>
                (presenter.view as ApartmentFragment?)?.showApartmentElements(cells)
                // refresh layout shown, refreshing stopped, list shown, progress hidden
                presenter.setLoadingState(1 or 2 or 8)
            }
            else -> {
                presenter.onBaseError(result as Throwable)
                // refresh layout shown, refreshing stopped, list and progress hidden
                presenter.setLoadingState(1 or 2 or 4 or 8)
            }
        }
    }
}
