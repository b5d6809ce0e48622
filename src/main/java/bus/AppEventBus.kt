package bus

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.selratra.ru.selratra.presentation.app.BaseApp
import java.io.Serializable

/**
 * The app's in-process event bus: post sends the event as a local broadcast whose action is
 * "action_" + the event's simple class name, with the event under "extra_value".
 */
class AppEventBus {

    fun post(event: Serializable) {
        val intent = Intent("action_" + event.javaClass.simpleName)
        intent.putExtra("extra_value", event)
        LocalBroadcastManager.getInstance(BaseApp.appContext()).sendBroadcast(intent)
    }
}
