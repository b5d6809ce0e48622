/*
 * Keeps released objects in a fixed-capacity array used as a stack, so acquire hands back the most
 * recently released instance first. release and recycleUnchecked both push onto the top slot, and
 * acquire pops from it.
 */
package app.sync

import pooled.Poolable

open class BoundedObjectPool @JvmOverloads constructor(maxSize: Int = 256) : ObjectPool {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Scans only the occupied slots and compares by identity, so an equal but distinct object is
     * still accepted. Returns false rather than throwing when every slot is taken.
     */
    override fun release(instance: Any): Boolean {
        for (index in 0 until size) {
            if (items[index] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        return if (size < items.size) {
            items[size] = instance
            ++size
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            val lastItem = items[size - 1]
            // Clearing the slot drops the pool's reference to the instance being handed out.
            items[size - 1] = null
            --size
            lastItem
        } else {
            null
        }
    }

    // Adds without the duplicate check; the instance is dropped when the pool is full.
    open fun recycleUnchecked(instance: Poolable) {
        if (size < items.size) {
            items[size] = instance
            ++size
        }
    }
}
