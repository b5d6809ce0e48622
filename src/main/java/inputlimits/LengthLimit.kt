package inputlimits

/** Caps how many characters may be typed into a mask (fixed characters not counted). */
class LengthLimit(val max: Int) {
    fun limit(typed: String): String = if (typed.length > max) typed.substring(0, max) else typed
}
