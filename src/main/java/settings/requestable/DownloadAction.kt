package settings.requestable

import app.selratra.base.BasePresenter
import app.selratra.ru.selratra.domain.models.settings.SettingsItem
import pass.ui.ValueItem2
import r2.LegalInteractor

/**
 * Presenter of RequestableSettingsFragment under the name R8 gave it: loads the settings list
 * through LegalInteractor and shows the matching views on the attached fragment.
 */
class DownloadAction(val settingsUseCase: LegalInteractor) : BasePresenter() {

    // Shows the progress, then the settings as rows (a tap opens the row's screen, SwitchCallback
    // kind 0) or the empty text; a failure shows the empty text and goes through the shared error
    // handling.
    fun updateSettings() {
        (view as? RequestableSettingsFragment)?.setContentVisibility(showProgress = true)
        val interactor = settingsUseCase
        safeSubscribe(
            interactor.wrapObservable(interactor.wrapCompletable(interactor.legalRepository.settings)),
            { result: Any? ->
                val items = result as List<SettingsItem>
                (view as? RequestableSettingsFragment)?.apply {
                    setContentVisibility(showRefresh = true, showContent = items.isNotEmpty(), showEmptyData = items.isEmpty())
                    binding.content.valuesView.setItems(items.map { ValueItem2(it.title, it.id) }, SwitchCallback(ArrayList(items), 0, this))
                    binding.content.valuesView.setTheme(resolveStartTheme())
                }
                Unit
            },
            { error: Throwable ->
                (view as? RequestableSettingsFragment)?.setContentVisibility(showEmptyData = true)
                onBaseError(error)
            },
        )
    }
}
