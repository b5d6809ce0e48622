/*
 * Steps `label` from 0 to 1 to 2. The first P call runs block.A with receiver and this object, the
 * second returns the incoming result, and any later call throws IllegalStateException.
 */
package coroutines

/** Same as [CoroutineInvoker], but bound to an explicit coroutine context. */
class CoroutineContextInvoker(
    completion: hh.c_2,
    context: hh.h,
    val block: qh.c_2,
    val receiver: hh.c_2
) : jh.c_2(completion, context) {

    var label: Int = 0

    override fun P(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            wh.e0_2.D(result)
            return result
        }
        this.label = 1
        wh.e0_2.D(result)
        return block.A(receiver, this)
    }
}
