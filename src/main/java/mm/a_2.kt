package mm

import masks.ArgsOwner

/**
 * The listener a mask (masks.MaskPattern) runs with its slots after each change, under the name R8
 * gave it; as the pattern's onChange function it hands on to c.
 */
interface a_2 : (ArgsOwner?) -> Unit {
    fun c(d: ArgsOwner?)

    override fun invoke(d: ArgsOwner?) {
        c(d)
    }
}
