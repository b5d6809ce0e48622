/*
 * Stores when an update was last cancelled, as a Long, in the same file that
 * MarketplaceSharedPreferences uses.
 */
package app.selratra.ru.selratra.data.local.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class UpdatingSharedPreferences(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * The setter saves in the background via apply; reading before any write returns 0.
     */
    var lastDateUpdateWasCanceled: Long
        set(value) = sharedPreferences.edit().also {
            it.putLong(PREF_LAST_DATE_UPDATE_WAS_CANCELED, value)
            it.apply()
        }.run {}
        get() = sharedPreferences.getLong(PREF_LAST_DATE_UPDATE_WAS_CANCELED, 0)

    companion object {
        // The name matches MarketplaceSharedPreferences, so its clear() resets this value.
        private const val PREFERENCES_NAME = "app.selratra.ru.selratra_marketplace_pref"
        private const val PREF_LAST_DATE_UPDATE_WAS_CANCELED = "LAST_DATE_UPDATE_WAS_CANCELED"
    }

}
