package task

import com.google.android.gms.tasks.TaskCompletionSource

/** gms TaskCompletionSource under the name R8 gave it; close(result) hands on to trySetResult. */
class Task {
    private val source = TaskCompletionSource<Any?>()

    fun close(result: Any?) {
        source.trySetResult(result)
    }
}
