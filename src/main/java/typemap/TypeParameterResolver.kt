package typemap

import ei.s0_2
import typemap.l0_2
import typemap.m0_2
import typemap.o0
import typemap.v0_2

/**
 * Substitution backed either by a list of type constructors or by a map.
 */
class TypeParameterResolver(
    val kind: Int,  // 0 = list backed, 1 = map backed
    val source: Any
) : m0_2() {
    /**
     * A key that is absent from the list resolves to null. A listed key resolves to a value built
     * from its own c().
     */
    override fun g(key: l0_2): o0? {
        return when (kind) {
            // List backed
            0 -> {
                val list = source as ArrayList<l0_2>
                if (list.contains(key)) v0_2.j(key.c() as s0_2)
                else null
            }
            // Map backed
            else -> {
                val map = source as Map<l0_2, o0>
                map[key]
            }
        }
    }

    override fun a(): Boolean {
        return when (kind) {
            // A map-backed instance always answers false here.
            1 -> false
            else -> super.a()
        }
    }

    override fun e(): Boolean {
        return when (kind) {
            // A map-backed instance reports e() as true only when its map has no entries.
            1 -> (source as Map<*, *>).isEmpty()
            else -> super.e()
        }
    }
}
