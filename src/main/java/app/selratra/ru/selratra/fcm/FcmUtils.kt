/*
 * Context extension helpers over the "prefs" SharedPreferences file. They keep the FCM token, a
 * running notification id counter and a JSON list of organization ids used to decide which pushes
 * are allowed. Writes use apply(), so the in-memory value changes at once and the disk write
 * happens later.
 */
package app.selratra.ru.selratra.fcm

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.selratra.ru.selratra.presentation.app.BaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

const val TAG_FCM_TOKEN = "tag_fcm_token"

const val TAG_PUSH_NOTIFY_ID = "tag_push_notify_id"

const val TAG_PUSH_ORG_IDS = "tag_push_org_ids"

/**
 * Идентификатор Push-уведомления по умолчанию
 */
const val DEFAULT_NOTIFICATION_ID = 101

/**
 * When the token was never set, this returns "" (the default in getString), and hasFCMToken treats
 * that like null.
 */
fun Context.getFCMToken(): String? {
    return getString(TAG_FCM_TOKEN)
}

fun Context.getInt(key: String, defaultValue: Int = 0, prefs: String = "prefs"): Int {
    return getSharedPreferences(prefs, Context.MODE_PRIVATE).getInt(key, defaultValue)
}

/**
 * This reads the last id (101 when unset), stores id + 1 and returns it. The first call yields
 * 102, then 103.
 */
fun Context.getPushNotifyId(): Int {
    val nextId = getInt(TAG_PUSH_NOTIFY_ID, DEFAULT_NOTIFICATION_ID) + 1
    set(TAG_PUSH_NOTIFY_ID, nextId)
    return nextId
}

/**
 * A missing or empty value, a null parse result or malformed JSON all yield an empty list. For
 * example, ["5","7"] yields the list 5, 7.
 */
fun Context.getPushOrgIds(): List<String> {
    val orgIds = arrayListOf<String>()
    try {
        val orgIdsJson = getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(TAG_PUSH_ORG_IDS, "")
        if (!orgIdsJson.isNullOrEmpty()) {
            val orgIdsFromJson = Gson().fromJson<List<String>?>(orgIdsJson, object : TypeToken<List<String>>() {}.type)
            if (orgIdsFromJson != null) {
                orgIds.addAll(orgIdsFromJson)
            }
        }
    } catch (e: Exception) {}

    return orgIds
}

/**
 * The result is width*height in pixels, e.g. "1080*1920". It is "" when the service is not a
 * WindowManager.
 */
fun Context.getScreenSize() : String {
    val windowManager = getSystemService(Context.WINDOW_SERVICE)
    if (windowManager is WindowManager) {
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        return "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
    }
    return ""
}

fun Context.getString(key: String, defaultValue: String = "", prefs: String = "prefs"): String? {
    return getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, defaultValue)
}

fun Context.hasFCMToken(): Boolean {
    return getFCMToken()?.isNotEmpty() == true
}

fun Context.hasToken(): Boolean {
    // This checks the "TOKEN" key, which is separate from the FCM token stored under
    // TAG_FCM_TOKEN.
    return !getString("TOKEN").isNullOrEmpty()
}

fun Context.isAvailablePushByOrgId(orgId: String): Boolean {
    // The list is read through BaseApp.instance, not through the receiver, and matching uses exact
    // string equality.
    return BaseApp.instance.getPushOrgIds().contains(orgId)
}

fun Context.removeFCMToken() {
    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove(TAG_FCM_TOKEN).apply()
}

fun Context.set(key: String, value: String) {
    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

fun Context.setFCMToken(value: String) {
    set(TAG_FCM_TOKEN, value)
}

/**
 * The list is stored as a Gson JSON array string, the format getPushOrgIds parses back.
 */
fun Context.setPushOrgIds(value: List<String>) {
    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(TAG_PUSH_ORG_IDS, Gson().toJson(value)).apply()
}

/**
 * This Int overload is the one getPushNotifyId uses to store the counter.
 */
fun Context.set(key: String, value: Int) {
    getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}
