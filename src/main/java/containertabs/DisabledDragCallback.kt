package containertabs

import com.google.android.material.appbar.AppBarLayout

/** The app bar's drag callback of the tab containers: the app bar can never be dragged. */
class DisabledDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
