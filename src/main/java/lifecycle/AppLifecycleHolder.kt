package lifecycle

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Firebase Messaging's proxy-notification preferences under the name R8 gave them; getPreferences
 * opens the "com.google.firebase.messaging" preferences and onProxyNotificationSkipped hands on to
 * Tasks.forResult.
 */
object AppLifecycleHolder {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    fun onProxyNotificationSkipped(result: Any?): Task<Any?> = Tasks.forResult(result)
}
