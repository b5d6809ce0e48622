package maskparts

/**
 * One position of a MaskFormat: a free position that takes a character any of its elements
 * accepts, or, with fixed set, a character that is always shown and never typed.
 */
class MaskPart(private val elements: Array<MaskElement>, val fixed: Char? = null) {

    fun accepts(ch: Char): Boolean = fixed == null && elements.any { it.accepts(ch) }
}
