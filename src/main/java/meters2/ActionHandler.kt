package meters2

import app.appeal.create.AppealArgs
import app.appeal.create.AppealScreen
import app.selratra.base.BaseMainFragment
import requestedit.RequestArgs
import requestedit.RequestScreen

/**
 * Actions of the meters screen: kind 0 opens a new request with the loaded meters' request data,
 * kind 1 a new appeal with their appeal data (both only once meters are loaded), and any other
 * kind loads the meters again.
 */
class ActionHandler(val fragment: MetersFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        val presenter = fragment.presenter
        when (kind) {
            0 -> presenter.presentationModel?.let { model ->
                BaseMainFragment.openScreen(fragment, RequestScreen(RequestArgs(null, null, model.requestData, null)))
            }
            1 -> presenter.presentationModel?.let { model ->
                BaseMainFragment.openScreen(fragment, AppealScreen(AppealArgs(null, model.appealsData, null)))
            }
            else -> {
                presenter.setSelectedTab(1)
                presenter.safeSubscribe(
                    presenter.buildMetersRequest(),
                    PresenterCallback(presenter, 0),
                    PresenterCallback(presenter, 2)
                )
            }
        }
    }
}
