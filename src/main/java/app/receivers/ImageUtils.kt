package app.receivers

/** Image loader helpers shared on the main thread; keyBuilder is the reused builder for cache keys. */
object ImageUtils {
    @JvmField
    val keyBuilder = StringBuilder()
}
