/*
 * Serves the ProfileApi reads by fetching from SelratraApi and unwrapping each response into its
 * list with the companion helpers. getPersonalAccounts marks which account matches the ids held in
 * the session storage. loadMenu switches that session to another account, fetches and stores the
 * menu, and restores the earlier ids if the fetch fails. getSupportingInformation joins the
 * organization and apartment responses with device and login data.
 */
package app.selratra.ru.selratra.data.repositories

import android.os.Build
import app.api.ProfileApi
import app.api.SessionStorage
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.SupportingInformation
import app.selratra.ru.selratra.domain.models.apartment.ApartmentCell
import app.selratra.ru.selratra.domain.models.apartment.ApartmentInformation
import app.selratra.ru.selratra.domain.models.house.HouseCell
import app.selratra.ru.selratra.domain.models.house.HouseInformation
import app.selratra.ru.selratra.domain.models.menu.BunchMenu
import app.selratra.ru.selratra.domain.models.menu.Menu
import app.selratra.ru.selratra.domain.models.organization.OrganizationCell
import app.selratra.ru.selratra.domain.models.organization.OrganizationInformation
import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount
import app.selratra.ru.selratra.domain.models.profile.ProfileElement
import app.selratra.ru.selratra.domain.models.profile.ProfileInformation
import io.reactivex.Completable
import io.reactivex.Single

/**
 * menuStorage is written only by storeMenu. sessionRepository is both read and written: for
 * account selection, for the menu switch and for the login.
 */
class UserRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val menuStorage: MenuStorage,
    val sessionRepository: SessionStorage
) : ProfileApi {

    override fun getProfileInformation(): Single<List<ProfileElement>> {
        return selratraApi.getProfileInformation()
            .map { getProfileElements(it) }
    }

    override fun getPersonalAccounts(): Single<List<PersonalAccount>> {
        // Each account in the response is changed in place before the same list is returned.
        return selratraApi.getCatalogPersonalAccounts()
            .map { personalAccounts ->
                personalAccounts.personalAccounts.forEach {
                    // Compares as strings. An account with id 42 in organization 7 is selected
                    // only when the session holds "42" and "7", so a match on one id alone leaves
                    // it unselected.
                    it.isSelected =
                        sessionRepository.getAccountId() == it.id.toString() && sessionRepository.getOrganizationId() == it.organizationId.toString()
                }
                personalAccounts.personalAccounts
            }
    }

    override fun getOrganizationInformation(): Single<List<OrganizationCell>> {
        return selratraApi.getOrganizationInformation()
            .map { getOrganizationCells(it) }
    }

    override fun getApartmentInformation(): Single<List<ApartmentCell>> {
        return selratraApi.getApartmentInformation()
            .map { getApartmentCells(it) }
    }

    override fun getHouseInformation(): Single<List<HouseCell>> {
        return selratraApi.getHouseInformation()
            .map { getHouseCells(it) }
    }

    override fun getStateBadges(): Single<List<Menu>> {
        return selratraApi.fetchMenu()
            .map { getMenuItems(it) }
    }

    override fun getSupportingInformation(): Single<SupportingInformation> {
        // Runs both requests and combines their results. If either one fails, the whole Single
        // fails.
        return Single.zip(
            selratraApi.getOrganizationInformation(),
            selratraApi.getApartmentInformation(),
            { organizationInfo, apartmentInfo ->
                buildSupportingInformation(organizationInfo, apartmentInfo)
            })
    }

    /**
     * Switches the session to the given account while the menu loads;
     * the previous session values are put back if loading fails.
     */
    override fun loadMenu(
        accountId: String,
        organizationId: String,
        address: String
    ): Completable {
        // These values are read when loadMenu is called, not when the Completable is subscribed,
        // and they are what the error path writes back.
        val safeAccountId = sessionRepository.getAccountId()
        val safeOrganizationId = sessionRepository.getOrganizationId()
        val safeOrganizationAddress = sessionRepository.getOrganizationAddress()
        // The new ids are written on subscribe, before the fetch runs. On success, the code pauses
        // and then stores the menu. On error, the saved ids are written back and the error still
        // propagates, because ignoreElement passes it on.
        return selratraApi.fetchMenu()
            .doOnSubscribe { restoreSession(accountId, organizationId, address) }
            .doOnSuccess { pauseBeforeMenu() }
            .doOnError { recoverSession(safeAccountId, safeOrganizationId, safeOrganizationAddress) }
            .doOnSuccess { storeMenu(it) }
            .ignoreElement()
    }

    /**
     * Overwrites all three session values with the target account's.
     */
    fun restoreSession(accountId: String, organizationId: String, organizationAddress: String) {
        sessionRepository.setAccountId(accountId)
        sessionRepository.setOrganizationId(organizationId)
        sessionRepository.setOrganizationAddress(organizationAddress)
    }

    /**
     * Blocks whichever thread delivers the success for half a second, before storeMenu runs.
     */
    private fun pauseBeforeMenu() {
        Thread.sleep(500)
    }

    /**
     * Hands the fetched menu list to menuStorage.
     */
    fun storeMenu(menu: BunchMenu) {
        menuStorage.initMenuStorage(menu.menu)
    }

    /**
     * Same writes as restoreSession, used to put back the values captured in loadMenu.
     */
    fun recoverSession(accountId: String, organizationId: String, organizationAddress: String) {
        sessionRepository.setAccountId(accountId)
        sessionRepository.setOrganizationId(organizationId)
        sessionRepository.setOrganizationAddress(organizationAddress)
    }

    fun buildSupportingInformation(
        organizationInfo: OrganizationInformation,
        apartmentInfo: ApartmentInformation
    ): SupportingInformation {
        // Looks up the cell whose text equals the header constant and uses an empty string when it
        // is absent.
        val organizationName = organizationInfo.cells
            .find { it.text == ORGANIZATION_HEADER_NAME }?.detailText ?: ""
        // Uses the first cell of type "email" and falls back to a fixed address when none exists.
        val recipientEmail = organizationInfo.cells
            .find { it.type == "email" }?.detailText ?: "sales@company.example"
        // Matches an apartment cell by an exact literal text; if no cell matches, the value is
        // empty.
        val personalAccount = apartmentInfo.apartment
            .find { it.text == "Лицевой счет" }?.detailText ?: ""
        // The OS level and model come from Build, the version is a fixed string, and the login is
        // read from the session at build time.
        return SupportingInformation(
            Build.VERSION.SDK_INT,
            Build.MODEL,
            "2.7.3",
            personalAccount,
            sessionRepository.getLogin(),
            organizationName,
            recipientEmail
        )
    }

    companion object {
        /**
         * Cells are matched against this text exactly, with no trimming or change of case.
         */
        private const val ORGANIZATION_HEADER_NAME = "Краткое название организации"

        @JvmStatic
        fun getProfileElements(profileInformation: ProfileInformation): List<ProfileElement> =
            profileInformation.profile

        @JvmStatic
        fun getOrganizationCells(organizationInformation: OrganizationInformation): List<OrganizationCell> =
            organizationInformation.cells

        @JvmStatic
        fun getApartmentCells(apartmentInformation: ApartmentInformation): List<ApartmentCell> =
            apartmentInformation.apartment

        /**
         * Unlike the other helpers, this one tolerates a null cells list and returns an empty
         * list.
         */
        @JvmStatic
        fun getHouseCells(houseInformation: HouseInformation): List<HouseCell> =
            houseInformation.cells.orEmpty()

        @JvmStatic
        fun getMenuItems(bunchMenu: BunchMenu): List<Menu> =
            bunchMenu.menu
    }
}
