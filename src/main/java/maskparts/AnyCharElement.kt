package maskparts

/** Takes any letter or digit. */
class AnyCharElement : MaskElement {
    override fun accepts(ch: Char): Boolean = ch.isLetterOrDigit()
}
