/*
 * Tracks a paging position where offset counts pages from 1 and increment advances it. onAvailable
 * clears isPaginationAvailable before running its block, and reset restores that flag along with
 * offset and limit.
 */
package app.selratra.ru.selratra.domain.models

data class Page(var offset : Int = DEFAULT_OFFSET, var limit: Int = DEFAULT_LIMIT) {

    companion object {
        const val DEFAULT_OFFSET = 1
        const val DEFAULT_LIMIT = 25
    }

    var isPaginationAvailable = true

    fun increment() {
        offset++
    }

    /**
     * Compares against the literal 1 rather than the current default, so after reset(3) this
     * returns false.
     */
    fun isFirst() = offset == 1

    // Runs the block only once until pagination is made available again
    fun onAvailable(block: () -> Unit) {
        if (isPaginationAvailable) {
            isPaginationAvailable = false
            block.invoke()
        }
    }

    fun reset(offset: Int = DEFAULT_OFFSET, limit: Int = DEFAULT_LIMIT) {
        this.offset = offset
        this.limit = limit
        this.isPaginationAvailable = true
    }
}
