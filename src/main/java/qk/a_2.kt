package qk

import pk.y_2

abstract class a_2 {
    @JvmField
    var q: Array<y_2?>? = null
    @JvmField
    var r = 0 // number of subscribers
    @JvmField
    var s = 0

    // Releases the given slot and resets the next index once no subscriber is left
    fun a(slot: y_2) =
        synchronized(this) {
            // Done under the lock so concurrent releases count correctly.
            --this.r
            if (r == 0) s = 0
            // Clears the slot's reference even while other subscribers remain.
            slot.a.set(null)
        }
}
