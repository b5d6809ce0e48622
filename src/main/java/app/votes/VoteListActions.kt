package app.votes

/**
 * The vote list's deferred actions: kind 0 retries the first page after a connection error, any
 * other kind asks for the next page when the list is scrolled to its end (the presenter ignores it
 * while a load runs or no page is left).
 */
class VoteListActions(val fragment: VoteListFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        if (kind == 0) {
            fragment.checkInternetConnection()
            presenter.loadPage(1)
        } else {
            // The next page keeps the screen in its current state.
            presenter.loadPage(presenter.state)
        }
    }
}
