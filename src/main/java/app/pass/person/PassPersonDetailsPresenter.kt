package app.pass.person

import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import collections.SwitchCallback as ErrorCallback
import r2.CatalogInteractor
import settings.requestable.SwitchCallback

/** Presenter of one pass's details: loads GET /3.0/pass/{id}?type, keeps the pass's key/value rows and moves the fragment between its loading states. */
class PassPersonDetailsPresenter(private val catalogInteractor: CatalogInteractor) : BasePresenter() {

    /** The loaded pass's rows; the fragment builds its title from the "type" and "number" rows. */
    val keyValues = ArrayList<PassKeyValue>()

    /** Rows the title already shows ("type" and "number"), left out of the listed rows. */
    @JvmField val hiddenKeys: Set<String> = setOf("type", "number")

    /**
     * Loads the pass; with rows already shown the refresh spinner (5) is used, otherwise the
     * progress bar (1). SwitchCallback 3 stores the rows and shows them, then hands them all to
     * onLoaded; an error goes to ErrorCallback 28.
     */
    fun loadDetails(id: Long, type: String, onLoaded: (List<PassKeyValue>) -> Unit = {}) {
        (view as PassPersonDetailsFragment?)?.onStateChanged(if (keyValues.isEmpty()) 1 else 5)
        safeSubscribe(
            catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.getDetails(id, type))),
            SwitchCallback(this, 3, onLoaded),
            ErrorCallback(28, this)
        )
    }
}
