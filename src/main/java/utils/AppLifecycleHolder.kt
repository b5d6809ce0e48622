package utils

import app.ui.callbacks.MultiCallback

/**
 * Holds the torch switch of the running MainActivity (a MultiCallback of kind 10 whose guard tells
 * whether the torch is on), under the name R8 gave the holder; null while no main screen exists.
 */
object AppLifecycleHolder {
    @JvmStatic
    var multiCallback: MultiCallback? = null
}
