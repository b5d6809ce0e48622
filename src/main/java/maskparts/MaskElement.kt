package maskparts

/** A rule for one kind of character a mask position takes. */
interface MaskElement {
    fun accepts(ch: Char): Boolean
}
