/*
 * Keeps one shared LiveData with the current theme and starts the activity's theme-change
 * animation centred on a given view. The activity field is lateinit and must be assigned before
 * changeTheme runs.
 */
package app.theme.transition

import android.view.View
import androidx.lifecycle.MutableLiveData as b0_2
import themes.Theme

class ThemeTransition {
    companion object {
        val instance = ThemeTransition().apply { themeLiveData = b0_2() }
        /**
         * Adds each ancestor's offset until reaching a parent whose id is ROOT_ID. For example,
         * left 10 inside a parent at 30 that sits directly under the root gives 40.
         */
        fun getAbsoluteLeft(view: View): Int = if ((view.parent as View).id == BaseActivity2.ROOT_ID) view.left else view.left + getAbsoluteLeft(view.parent as View)
        fun getAbsoluteTop(view: View): Int = if ((view.parent as View).id == BaseActivity2.ROOT_ID) view.top else view.top + getAbsoluteTop(view.parent as View)
    }

    lateinit var themeLiveData: b0_2<AppTheme>
    lateinit var activity: BaseActivity2

    fun changeTheme(newTheme: Theme, view: View) {
        // The animation origin is the view's centre; a 100-pixel-wide view at absolute left 40
        // gives x = 90.
        val x = getAbsoluteLeft(view) + view.width / 2
        val y = getAbsoluteTop(view) + view.height / 2
        val actionHandler = ActionHandler().apply {
            this.x = x
            this.y = y
        }
        // The stored value is read directly; the "not set" sentinel counts as no theme yet
        val stored = themeLiveData.value
        val current = stored as AppTheme?
        if (current != null && current.id() == newTheme.id()) return
        if (activity.isRunningChangeThemeAnimation) return

        activity.changeTheme(newTheme, actionHandler, 0, false)
        themeLiveData.value = newTheme
    }

}
