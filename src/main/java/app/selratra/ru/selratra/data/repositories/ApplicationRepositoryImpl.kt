/*
 * Reports the app version built into this code and the version the server lists for the android
 * platform, and reads and writes the stored time an update was last canceled.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.local.sharedpreferences.UpdatingSharedPreferences
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.version.Version

import io.reactivex.Single as j_2

class ApplicationRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val updatingSharedPreferences: UpdatingSharedPreferences
) {
    fun getLastDateUpdateWasCanceled() =
        updatingSharedPreferences.lastDateUpdateWasCanceled

    // Version name of this build
    fun getVersionApplicationMobile(): j_2<String> =
        j_2.create { it.onSuccess("2.7.3") }

    /**
     * The platform is always sent as the fixed string android.
     */
    fun getVersionApplicationServer(): j_2<Version> =
        selratraApi.getVersionApplication("android")

    fun setLastDateUpdateWasCanceled(lastDateUpdateWasCanceled: Long) =
        updatingSharedPreferences.run { this.lastDateUpdateWasCanceled = lastDateUpdateWasCanceled }
}
