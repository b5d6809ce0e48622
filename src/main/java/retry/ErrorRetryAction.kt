package retry

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A screen's reload after an error: run() restarts the load. It also serves as the screen's
 * pull-to-refresh listener, where a refresh runs the same reload.
 */
interface ErrorRetryAction : SwipeRefreshLayout.OnRefreshListener {
    fun run()

    override fun onRefresh() = run()
}
