package app.selratra.base

import androidx.fragment.app.Fragment

/**
 * The in-tab back stack: child screens shown one at a time in containerId, the newest on top.
 * Screens read the stack size to tell whether they are the root of their tab.
 */
abstract class BaseContainerFragment : Fragment() {

    /** The screens of this container, oldest first; the last one is shown. */
    val navigationStack: ArrayList<Fragment> = ArrayList()

    /** navigationStack, under the name BaseMainFragment reads. */
    val backStack: List<Fragment>
        get() = navigationStack

    /** The view the child screens are added to. */
    abstract val containerId: Int

    /** Hides the current screen and shows fragment on top of it. */
    fun pushFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        navigationStack.lastOrNull()?.let { transaction.hide(it) }
        transaction.add(containerId, fragment)
        transaction.commit()
        navigationStack.add(fragment)
    }

    /**
     * Removes the top screen and shows the one below, which then resets the toolbar. Returns
     * false, and does nothing, when only the root screen is left.
     */
    fun goBack(): Boolean {
        if (navigationStack.size <= 1) {
            return false
        }
        val top = navigationStack.removeAt(navigationStack.lastIndex)
        val previous = navigationStack.last()
        childFragmentManager.beginTransaction().remove(top).show(previous).commit()
        (previous as? Releasable)?.release()
        return true
    }
}
