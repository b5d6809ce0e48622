package app.pass.person

import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import app.selratra.ru.selratra.domain.models.pass.convertToPassKeyValue
import r2.CatalogInteractor

/** Presenter of one pass's details: loads GET /3.0/pass/{id}?type, keeps the pass's key/value rows and moves the fragment between its loading states. */
class PassPersonDetailsPresenter(private val catalogInteractor: CatalogInteractor) : BasePresenter() {

    /** The loaded pass's rows; the fragment builds its title from the "type" and "number" rows. */
    val keyValues = ArrayList<PassKeyValue>()

    /** Rows the title already shows ("type" and "number"), left out of the listed rows. */
    @JvmField val hiddenKeys: Set<String> = setOf("type", "number")

    /** Loads the pass; with rows already shown the refresh spinner (5) is used, otherwise the progress bar (1). */
    fun loadDetails(id: Long, type: String) {
        changeState(if (keyValues.isEmpty()) 1 else 5)
        safeSubscribe(
            catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.getDetails(id, type))),
            { response: Any? ->
                val rows = (response as PassApiModel.PassDetailsResponse?)?.pass.orEmpty()
                keyValues.clear()
                keyValues.addAll(rows.map { it.convertToPassKeyValue() })
                (view as PassPersonDetailsFragment?)?.updateTitle()
                // 3 shows the empty text, 4 the content
                changeState(if (keyValues.isEmpty()) 3 else 4)
            },
            { error: Throwable ->
                onBaseError(error)
                changeState(2)
            }
        )
    }

    private fun changeState(state: Int) {
        (view as PassPersonDetailsFragment?)?.onStateChanged(state)
    }
}
