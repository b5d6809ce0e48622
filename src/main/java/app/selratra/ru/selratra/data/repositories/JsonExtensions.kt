/*
 * Lenient JSON readers that return null instead of throwing when a key is missing or holds the
 * wrong type.
 */
package app.selratra.ru.selratra.data.repositories

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getStringOrNull(name: String): String? {
    return if (has(name)) {
        // The text "null" counts as absent, so a literal "null" string also returns null.
        getString(name).takeIf { it != "null" }
    } else {
        null
    }
}

fun JSONObject.getDoubleOrNull(name: String): Double? {
    return if (has(name)) {
        try {
            // Numeric strings parse; any other value throws and is caught.
            getDouble(name)
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
}

fun JSONObject.getJSONObjectOrNull(name: String): JSONObject? {
    return try {
        getJSONObject(name)
    } catch (e: Exception) {
        null
    }
}

fun JSONObject.getJSONArrayOrNull(name: String): JSONArray? {
    return try {
        getJSONArray(name)
    } catch (e: Exception) {
        null
    }
}
