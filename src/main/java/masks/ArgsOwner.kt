package masks

import slots.MaskChar

/** The positions of a mask in order, as handed to MaskPattern.onChange. */
class ArgsOwner(private val chars: List<MaskChar>) : Iterable<MaskChar> {
    override fun iterator(): Iterator<MaskChar> = chars.iterator()
}
