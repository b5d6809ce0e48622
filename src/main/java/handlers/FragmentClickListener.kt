package handlers

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click listener of a fragment's control under the name R8 gave it: a click runs the action the
 * fragment handed over (kind 12 is the meters screen's flash button).
 */
class FragmentClickListener(val fragment: Fragment, val kind: Int, val action: () -> Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        action()
    }
}
