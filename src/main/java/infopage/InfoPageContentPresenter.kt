package infopage

import app.selratra.base.BasePresenter

/** Presenter of an info page's content; state is the screen state the page was last moved to. */
class InfoPageContentPresenter : BasePresenter() {
    @JvmField
    var state: Int = 0

    fun changeState(state: Int) {
        this.state = state
    }
}
