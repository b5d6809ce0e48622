package app.main.actions

import android.view.View
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity

/**
 * Click listener of MainActivity's toolbar action button; kind 1, the torch button, switches the
 * torch on or off.
 */
class BackButtonListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            activity.mainActivityAction.invoke()
        }
    }
}
