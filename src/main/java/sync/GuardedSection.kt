package sync

/**
 * A unit of work run inside a guarded (transactional) section of the event store; execute()
 * does the work and returns its result.
 */
fun interface GuardedSection<T> {
    fun execute(): T
}
