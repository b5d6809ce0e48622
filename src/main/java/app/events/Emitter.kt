package app.events

/**
 * Receiver of a one-shot event that FormCallbacks passes on (kind 3 hands it null, the event having
 * no payload).
 */
fun interface Emitter {
    fun emit(value: Any?)
}
