package observers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Lifecycle observer bound to a view it holds only weakly (kind is the lambda number R8 merged it
 * under): when its owner is destroyed it lets go of the view and unregisters itself.
 */
class WeakViewObserver(val kind: Int, val reference: WeakReference<out View>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            reference.clear()
            source.lifecycle.removeObserver(this)
        }
    }
}
