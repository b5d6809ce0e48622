package app.theme.transition

import androidx.fragment.app.Fragment as t_2

abstract class ThemeAwareFragment : t_2() {

    abstract fun setKeypad(theme : AppTheme)

    override fun onResume() {
        ThemeTransition.instance?.themeLiveData?.observe(this) {
            // The cast throws if a delivered value is not an AppTheme.
            setKeypad(it as AppTheme)
        }
        super.onResume()
    }
}
