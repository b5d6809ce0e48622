package mask

import inputlimits.LengthLimit
import maskparts.MaskPart

/**
 * A fixed-length input mask built from MaskParts. format puts the typed letters and digits into
 * the free positions in order; a character a position does not accept ends the input there, which
 * is kept when allowPartial is set and dropped otherwise. With showPlaceholder the empty free
 * positions show placeholder up to the end of the mask.
 */
class MaskFormat private constructor(private val parts: Array<MaskPart>) {

    var allowPartial: Boolean = false
    var placeholder: Char = '_'
    var showPlaceholder: Boolean = false
    var inputFilter: LengthLimit? = null

    /** Returns the rendered text and the number of its characters up to the last typed one. */
    fun format(input: CharSequence): Pair<String, Int> {
        var typed = input.filter { it.isLetterOrDigit() }.toString()
        typed = inputFilter?.limit(typed) ?: typed
        val builder = StringBuilder()
        var index = 0
        var filledLength = 0
        var complete = true
        for (part in parts) {
            val fixed = part.fixed
            if (fixed != null) {
                builder.append(fixed)
                continue
            }
            if (index < typed.length && part.accepts(typed[index])) {
                builder.append(typed[index])
                index++
                filledLength = builder.length
            } else {
                if (index < typed.length) complete = false
                if (!showPlaceholder) break
                builder.append(placeholder)
                index = typed.length
            }
        }
        if (!complete && !allowPartial) {
            return Pair("", 0)
        }
        val text = if (showPlaceholder) builder.toString() else builder.substring(0, filledLength)
        return Pair(text, filledLength)
    }

    companion object {
        @JvmStatic
        fun of(parts: Array<MaskPart>): MaskFormat = MaskFormat(parts)
    }
}
