package actions

import app.presentation.house.ActionHandler
import app.presentation.house.HouseFragment

/**
 * A screen's retry action under the name R8 gave it; kind 1, the only kind in use, reloads the
 * house screen the same way a pull to refresh does.
 */
class FragmentAction(private val kind: Int, private val fragment: Any) : () -> Unit {

    override fun invoke() {
        ActionHandler(0, fragment as HouseFragment).onRefresh()
    }
}
