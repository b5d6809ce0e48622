package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountDetails
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList
import io.reactivex.Single

/**
 * The user's real estate accounts, read from SelratraApi.
 */
class RealEstateRepositoryImpl(private val selratraApi: SelratraApi) {

    /**
     * The accounts together with the actions offered beside them, as the server sends them.
     */
    fun getRealEstateAccounts(): Single<RealEstateAccountList> {
        return selratraApi.getRealEstateAccounts()
    }

    /** One account's object: its info rows, its characteristics and service organization. */
    fun getRealEstateAccountDetails(id: String): Single<RealEstateAccountDetails> {
        return selratraApi.getRealEstateAccountDetails(id)
    }
}
