/*
 * Saves sets of selected service ids under caller-given keys in a private preferences file. Ids
 * are stored as strings and parsed back to Long on read. Add and remove read the whole set, change
 * it, then write it back.
 */
package app.selratra.ru.selratra.data.local.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class MarketplaceSharedPreferences(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    fun isExistsKey(key: String): Boolean {
        return sharedPreferences.contains(key)
    }
    fun getIdsSelectedServices(key: String) : List<Long> {
        // A missing key gives an empty list; a stored string that is not a number makes toLong
        // throw.
        return sharedPreferences.getStringSet(key,  setOf())?.map { it.toLong() } ?: listOf()
    }

    fun addIdSelectedServices(key: String, idService: Long) {
        getIdsSelectedServices(key).toMutableList().also {
            // Adding an id that is already present changes nothing, because the write turns the
            // list into a set.
            it.add(idService)
            setIdsSelectedServices(key,it)
        }
    }

    fun removeIdSelectedServices(key: String, idService: Long) {
        getIdsSelectedServices(key).toMutableList().also {
            it.remove(idService)
            setIdsSelectedServices(key,it)
        }
    }

    private fun setIdsSelectedServices(key: String, list: List<Long>) {
        sharedPreferences.edit().also {
            it.putStringSet(key, list.map { id -> id.toString() }.toSet())
            it.apply()
        }
    }

    /**
     * This file is also the one UpdatingSharedPreferences uses, so clearing erases its cancel date
     * too.
     */
    fun clear() {
        sharedPreferences.edit().also {
            it.clear()
            it.apply()
        }
    }

    companion object {

        private const val PREFERENCES_NAME = "app.selratra.ru.selratra_marketplace_pref"
    }

}
