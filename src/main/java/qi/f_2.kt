/*
 * Holds a flag and a list that together define equality, and reports a type that every instance
 * shares through the companion object.
 */
package qi

import pi.d_2
import pi.g_2
import java.util.ArrayList

class f_2 : g_2 {

    override val type: d_2
        get() = c

    var a: Boolean = false

    val b: ArrayList<Any?> = ArrayList()

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is f_2 -> return false
        }

        return a == other.a
        && b == other.b
    }

    /**
     * Kept consistent with equals. With a false and an empty list, the result is 31 * 1237 + 1 =
     * 38348.
     */
    override fun hashCode(): Int {
        return 31 * (0
        + a.hashCode()
        ) + b.hashCode()
    }

    companion object {
        @JvmField
        val c: d_2 = d_2(f_2::class)
    }
}
