package app.theme.transition

import androidx.fragment.app.t_2

abstract class ThemeAwareFragment : t_2() {

    abstract fun setKeypad(theme : AppTheme)

    override fun O() {
        ThemeTransition.instance?.themeLiveData?.d(this) {
            // The cast throws if a delivered value is not an AppTheme.
            setKeypad(it as AppTheme)
        }
        super.O()
    }
}
