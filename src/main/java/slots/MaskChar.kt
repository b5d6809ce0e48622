package slots

/**
 * One position of an input mask: a fixed character (literal) that is always shown, or a free
 * position (wildcard) that takes one letter or digit of the input. value is what the position
 * shows now, null while a free position is empty.
 */
class MaskChar(val literal: Char?) {

    var value: Char? = literal

    val isLiteral: Boolean
        get() = literal != null

    /**
     * Puts ch into this position. A literal keeps its own character; a free position takes a
     * letter or digit and is cleared by null. offset is the position inside the slot (always 0 for
     * one-character slots); notify is kept for the callers and does not change the result.
     * Returns whether the position took the character.
     */
    fun setAt(offset: Int, ch: Char?, notify: Boolean): Boolean {
        if (isLiteral) {
            return ch == literal
        }
        if (ch == null) {
            value = null
            return true
        }
        if (!ch.isLetterOrDigit()) {
            return false
        }
        value = ch
        return true
    }
}
