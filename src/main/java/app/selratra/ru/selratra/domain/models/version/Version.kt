/*
 * Holds two version strings that Gson fills from snake_case JSON keys through the aliased
 * SerializedName.
 */
package app.selratra.ru.selratra.domain.models.version

import com.google.gson.annotations.SerializedName as b_2

data class Version(
        @b_2("current_version")
        val currentVersion: String,
        @b_2("critical_version")
        val criticalVersion: String,
)
