/*
 * Runs one of two suspending reads, chosen by kind, and casts receiver to the type that read
 * needs.
 */
package storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.attribution.a_2

class SuspendAction(val receiver: Any, val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val data = (receiver as ArgsOwner).dataStore.data
                // Takes only the first emitted snapshot; if the flow ends without one, an empty
                // map is returned instead.
                val preferences: Preferences? = data.firstOrNull()
                return if (preferences != null) preferences.asMap() else emptyMap<Preferences.Key<*>, Any>()
            }
            else -> {
                return (receiver as a_2).a.r()
            }
        }
    }
}
