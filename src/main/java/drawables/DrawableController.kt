package drawables

/**
 * The controller an animated drawable's update listener asks before redrawing: whether it is in
 * the given state, and its current mode (0 means idle).
 */
interface DrawableController {
    val mode: Int

    fun checkState(state: Boolean): Boolean
}
