package lorrirex

import android.util.Log

/**
 * The analytics measurement backend as the app receiver sees it: its log channels, the worker
 * that runs its tasks, its feature flags, and the two jobs a broadcast can ask for.
 */
abstract class MeasurementService {
    abstract val logger: Logger
    abstract val scheduler: Scheduler
    abstract val config: Config

    /** Uploads the batches the service reported as ready. */
    abstract fun onBatchesAvailable()

    /** Delivers the triggers the service reported as ready. */
    abstract fun onTriggersAvailable()

    /** Log channels by priority, written to the Android log under the "Measurement" tag. */
    class Logger {
        val warning = Channel(Log.WARN)
        val verbose = Channel(Log.VERBOSE)
    }

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "Measurement", message)
        }
    }

    /** The worker thread tasks are posted to. */
    interface Scheduler {
        fun post(task: Runnable)
    }

    /** Feature flags, optionally scoped to an app id (null asks for the global value). */
    interface Config {
        fun isEnabled(appId: String?, flag: String): Boolean
    }

    companion object {
        /** Throws when a component the service depends on has not been created yet. */
        fun ensureInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}
