package background

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** A broadcast target whose work runs off the main thread: the receiver hands a task code to the shared executor. */
interface TaskScheduler {
    /** Runs the work named by code. */
    fun runTask(code: Int)

    companion object {
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
