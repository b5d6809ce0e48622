package masks

import slots.MaskChar

/**
 * An input mask made of fixed and free positions. fill spreads the letters and digits of a text
 * over the free positions in order (fixed characters of the text are skipped), then runs onChange
 * with the positions, which may rewrite them; text renders the positions up to the last filled
 * free one.
 */
class MaskPattern private constructor(private val chars: List<MaskChar>) {

    var onChange: ((ArgsOwner?) -> Unit)? = null

    fun fill(input: CharSequence) {
        chars.forEach { if (!it.isLiteral) it.setAt(0, null, false) }
        val typed = input.filter { it.isLetterOrDigit() }
        var index = 0
        for (char in chars) {
            if (index >= typed.length) break
            if (!char.isLiteral && char.setAt(0, typed[index], false)) {
                index++
            }
        }
        onChange?.invoke(ArgsOwner(chars))
    }

    fun text(): String {
        val lastFilled = chars.indexOfLast { !it.isLiteral && it.value != null }
        if (lastFilled < 0) return ""
        val builder = StringBuilder()
        for (i in 0..lastFilled) {
            val value = chars[i].value ?: break
            builder.append(value)
        }
        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun create(vararg chars: MaskChar): MaskPattern = MaskPattern(chars.toList())
    }
}
