package settings.requestable

import app.selratra.base.BasePresenter
import r2.LegalInteractor

/**
 * Presenter of RequestableSettingsFragment under the name R8 gave it: loads the settings list
 * through LegalInteractor and shows the matching views on the attached fragment.
 */
class DownloadAction(val settingsUseCase: LegalInteractor) : BasePresenter() {

    // Shows the progress, then content or the empty text; a failure shows the empty text and goes
    // through the shared error handling.
    fun updateSettings() {
        (view as? RequestableSettingsFragment)?.setContentVisibility(showProgress = true)
        val interactor = settingsUseCase
        safeSubscribe(
            interactor.wrapObservable(interactor.wrapCompletable(interactor.legalRepository.settings)),
            { result: Any? ->
                val isEmpty = (result as? List<*>)?.isEmpty() ?: true
                (view as? RequestableSettingsFragment)?.setContentVisibility(
                    showRefresh = true,
                    showContent = !isEmpty,
                    showEmptyData = isEmpty,
                )
                Unit
            },
            { error: Throwable ->
                (view as? RequestableSettingsFragment)?.setContentVisibility(showEmptyData = true)
                onBaseError(error)
            },
        )
    }
}
