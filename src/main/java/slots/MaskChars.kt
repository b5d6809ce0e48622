package slots

/** Factories of the two kinds of mask positions. */
object MaskChars {
    /** A free position that takes one letter or digit. */
    @JvmStatic
    fun wildcard(): MaskChar = MaskChar(null)

    /** A fixed character shown as is, such as the dots of a date. */
    @JvmStatic
    fun literal(ch: Char): MaskChar = MaskChar(ch)
}
