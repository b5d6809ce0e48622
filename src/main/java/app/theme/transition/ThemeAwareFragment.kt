/*
 * Base fragment that subscribes on every resume to the shared theme LiveData and hands each value,
 * cast to AppTheme, to setKeypad. The subscription is tied to this fragment's lifecycle.
 */
package app.theme.transition

import androidx.fragment.app.Fragment as t_2
import androidx.lifecycle.Observer

abstract class ThemeAwareFragment : t_2() {

    abstract fun setKeypad(theme : AppTheme)

    private val themeObserver = Observer<Any?> {
        setKeypad(it as AppTheme)
    }

    override fun onResume() {
        ThemeTransition.instance?.themeLiveData?.observe(this, themeObserver)
        super.onResume()
    }
}
