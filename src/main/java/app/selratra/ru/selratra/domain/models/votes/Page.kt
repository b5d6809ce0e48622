/*
 * Mutable paging cursor: offset is a page number that starts at 1 and advances by one, not by
 * limit.
 */
package app.selratra.ru.selratra.domain.models.votes

data class Page(var offset: Int = DEFAULT_OFFSET, var limit:Int = DEFAULT_LIMIT) {

    var isPaginationAvailable  = true

    fun increment() {
        offset += 1
    }

    fun isFirst() = offset == DEFAULT_OFFSET
    fun reset(offset: Int = DEFAULT_OFFSET, limit: Int = DEFAULT_LIMIT) {
        this.offset = offset
        this.limit = limit
        // Reset also re-enables pagination for a fresh load.
        isPaginationAvailable = true
    }

    companion object {
        const val DEFAULT_OFFSET = 1
        const val DEFAULT_LIMIT = 25
    }
}
