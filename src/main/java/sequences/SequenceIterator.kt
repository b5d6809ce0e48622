package sequences

import elements.MatchingElement
import sources.ElementSequence
import java.util.NoSuchElementException

/**
 * Iterator with two modes:
 * 0 - yields the values of a [GeneratorSequence];
 * 1 - yields the leading elements of a sequence while they are [MatchingElement]s.
 *
 * State: -2 before the first value, -1 next value not computed yet, 0 finished, 1 value ready.
 */
@Suppress("UNCHECKED_CAST")
class SequenceIterator<T : Any> : Iterator<T> {

    /**
     * In mode 0 this keeps the last yielded value, because computeNext passes it to getNextValue
     * to derive the following one.
     */
    @JvmField
    var nextValue: Any? = null

    @JvmField
    val mode: Int

    @JvmField
    val source: Any

    @JvmField
    var state: Int

    constructor(sequence: ElementSequence) {

        this.source = (sequence.elements as Sequence<*>).iterator()

        mode = 1

        state = -1
    }

    constructor(generator: GeneratorSequence<*>) {

        this.source = generator

        mode = 0

        state = -2
    }

    /**
     * Mode 0 computes on both -2 and -1. Mode 1 never sees -2, so it only checks -1.
     */
    override fun hasNext(): Boolean = when (mode) {
        0 -> {
            if (state < 0) computeNext()
            state == 1
        }
        else -> {
            if (state == -1) findNextMatch()
            state == 1
        }
    }

    override fun next(): T = when (mode) {
        0 -> {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            // nextValue is left in place here because the next computeNext call needs it as the
            // previous value.
            val result = nextValue as T
            state = -1
            result
        }
        else -> {
            if (state == -1) findNextMatch()
            if (state == 0) throw NoSuchElementException()
            val result = nextValue
            // Cleared so the iterator no longer holds the element it has already handed out.
            nextValue = null
            state = -1
            result as T
        }
    }

    fun computeNext() {
        val generator = source as GeneratorSequence<*>
        // The first call uses getInitialValue and later calls feed the previous value to
        // getNextValue. A null result ends the sequence for good, since state 0 is never reset.
        val item = if (state == -2) {
            (generator.getInitialValue as () -> Any?).invoke()
        } else {
            (generator.getNextValue as (Any) -> Any?).invoke(nextValue!!)
        }
        nextValue = item
        state = if (item == null) 0 else 1
    }

    // Looks only at the next element: iteration ends at the first one that is not a MatchingElement.
    fun findNextMatch() {
        val iterator = source as Iterator<*>
        if (iterator.hasNext()) {
            val element = iterator.next()
            if (element is MatchingElement) {
                state = 1
                nextValue = element
                return
            }
        }
        state = 0
    }
}
