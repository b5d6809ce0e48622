package maskparts

/** Factories of the usual mask positions. */
object MaskParts {
    /** A position that takes one digit. */
    @JvmStatic
    fun digit(): MaskPart = MaskPart(arrayOf(object : MaskElement {
        override fun accepts(ch: Char): Boolean = ch.isDigit()
    }))

    /** A fixed character, such as the spaces of a vehicle number. */
    @JvmStatic
    fun fixed(ch: Char): MaskPart = MaskPart(arrayOf(), ch)
}
