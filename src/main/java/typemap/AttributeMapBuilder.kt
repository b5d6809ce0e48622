/*
 * Fills the inherited field q from a list of attributes, keying each one by the index that
 * keyIndex gives for a key derived from the attribute's runtime class. q starts as k_2.q, and the
 * result of q.a() picks the branch. At 0 it becomes a q_2, and at 1 it is replaced by a new q_2 or
 * copied into a c_2. Later entries go through q.b.
 */
package typemap

import ek.c_2
import ek.d_2
import ek.k_2
import ek.q_2
import rh.v_2
import typemap.g_2

class AttributeMapBuilder(
    attributeList: List<g_2>
) : d_2() {

    init {
        // Start with the empty array map
        q = k_2.q

        for (attribute in attributeList) {
            // The !! throws NullPointerException when a() returns null.
            val key = v_2.a.b(attribute::class.java).a()!!
            val keyIndex = AttributeMapBuilder.keyIndex.j(key)

            when (q.a()) {
                // 0 = empty map
                0 -> {
                    val emptyMap = q
                    if (emptyMap is k_2) {
                        // Transition to a one element map
                        q = q_2(keyIndex, attribute)
                    } else {
                        throw IllegalStateException(
                            d_2.a(emptyMap, 0, "EmptyArrayMap")
                        )
                    }
                }
                // 1 = one element
                1 -> {
                    val oneElementMap = try {
                        q as q_2
                    } catch (e: ClassCastException) {
                        throw IllegalStateException(
                            d_2.a(q, 1, "OneElementArrayMap"),
                            e
                        )
                    }
                    val existingKey = oneElementMap.r

                    // When the indexes are equal the new attribute replaces the stored one, so two
                    // attributes with the same index leave a single entry.
                    if (existingKey == keyIndex) {
                        // Replace the existing element
                        q = q_2(keyIndex, attribute)
                    } else {
                        // Transition to a map of two or more elements
                        val newArray = arrayOfNulls<Any>(20)
                        // The old entry is written before the new one, keeping list order.
                        val arrayImpl = c_2()
                        arrayImpl.q = newArray
                        arrayImpl.r = 0
                        arrayImpl.b(existingKey, oneElementMap.q)
                        q = arrayImpl
                        // Then add the new element
                        q.b(keyIndex, attribute)
                    }
                }
                // two or more elements
                else -> {
                    q.b(keyIndex, attribute)
                }
            }
        }
    }

    companion object {
        /**
         * Initialised before keyIndex, which is still unset at this point; the empty list skips
         * the loop, so keyIndex is never read.
         */
        @JvmField
        val emptyInstance: AttributeMapBuilder = AttributeMapBuilder(emptyList())
        @JvmField
        val keyIndex: x8.k_2 = x8.k_2(11)
    }

}
