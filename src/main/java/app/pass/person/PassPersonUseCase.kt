package app.pass.person

import r2.CatalogInteractor

/** Use case of the visitor-pass screens over the pass catalog interactor; the pass list only builds it. */
class PassPersonUseCase(val catalogInteractor: CatalogInteractor)
