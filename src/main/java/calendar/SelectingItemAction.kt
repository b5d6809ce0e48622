/*
 * Wraps one SelectingItemFragment operation by kind: 0 reads dismissCallback and returns Unit, and
 * any other kind returns the fragment's SelectionArgs.
 */
package calendar

class SelectingItemAction(val fragment: SelectingItemFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Only ensures the callback is present.
                fragment.dismissCallback::class.java
                Unit
            }
            else -> {
                fragment.arguments?.getSerializable("arg_value") as SelectionArgs
            }
        }
    }
}
