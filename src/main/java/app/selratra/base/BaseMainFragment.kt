/*
 * Base for fragments hosted in MainActivity that, through release, resets the shared toolbar for
 * the fragment now shown: the title, the torch, the action and delete controls, and the app bar.
 * The left and right toolbar buttons are handed to ToolbarButtons, either from the instance or
 * from static helpers that accept any fragment.
 */
package app.selratra.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import vote.result.TypedPayload
import screens.BaseScreen
import toolbar.ToolbarButtons

abstract class BaseMainFragment : BaseSupportFragment(), Releasable {

    open val titleResId: Int
        get() = 0
    /**
     * True from onActivityCreated until onDestroyView, so it follows the lifetime of the view
     * rather than onResume and onPause.
     */
    var resumed: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resumed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumed = false
    }

    /**
     * Does nothing unless the host is a MainActivity; a titleResId of zero leaves the current
     * toolbar title untouched.
     */
    override fun release() {
        val activity = this.activity as? MainActivity
        if (activity != null) {
            if (titleResId != 0) {
                activity.binding.mainToolbarTitle.text = activity.getString(titleResId)
            }
            activity.setTorchVisible(false)
            MainActivity.disableToolbarAction(activity)
            MainActivity.disableToolbarDelete(activity)

            // nearest enclosing container fragment
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is BaseContainerFragment) {
                parent = parent.parentFragment
            }
            // Requires a BaseContainerFragment somewhere among the ancestors; with none, the loop
            // ends at null and this cast throws.
            val parentContainer = parent as BaseContainerFragment

            // With exactly one entry in the container's back stack, the action button becomes a
            // book icon that calls onBackPressed; deeper stacks show the torch button instead,
            // which was hidden just above.
            if (parentContainer.backStack.size == 1) {
                val mainImage = activity.binding.mainToolbarAction
                mainImage.setImageResource(R.drawable.ic_book)
                mainImage.setOnClickListener { activity.onBackPressed() }
            } else {
                activity.showTorchButton()
            }

            activity.binding.appBarLayout.visibility = View.GONE
        }
    }

    fun setLeftButton(screen: TypedPayload) {
        activity?.let {
            ToolbarButtons.setLeftButton(it, screen)
        }
    }

    fun setRightButton(screen: BaseScreen) {
        activity?.let {
            ToolbarButtons.setRightButton(it, screen)
        }
    }

    /**
     * These static forms let code holding any Fragment, not only a BaseMainFragment, make the same
     * ToolbarButtons calls, and they are silent when the fragment is detached.
     */
    companion object {
        /** Opens screen in a new BaseActivity; nothing happens while fragment is detached. */
        @JvmStatic
        fun setRightButton(fragment: Fragment, screen: BaseScreen) {
            fragment.activity?.let { ToolbarButtons.setRightButton(it, screen) }
        }

        /** Opens the screen the payload type picks in a new BaseActivity; nothing happens while fragment is detached. */
        @JvmStatic
        fun setLeftButton(fragment: Fragment, screen: TypedPayload) {
            fragment.activity?.let { ToolbarButtons.setLeftButton(it, screen) }
        }

        /** The same as setRightButton. */
        @JvmStatic
        fun openScreen(fragment: Fragment, screen: BaseScreen) {
            setRightButton(fragment, screen)
        }
    }
}
