/*
 * Detailed view of one real-estate account as Gson maps it, reusing RealEstateAccount's Info and
 * Action types for the summary list, the grouped detail sections and the actions.
 */
package app.selratra.ru.selratra.domain.models.realestate

import com.google.gson.annotations.SerializedName as b_2

data class RealEstateAccountDetails(
    @b_2("list")
    val list: List<RealEstateAccount.Info>,
    @b_2("details")
    val details: Details,
    @b_2("actions")
    val actions: List<RealEstateAccount.Action>
) {
    data class Details(
        @b_2("object_characteristics")
        val objectCharacteristics: List<RealEstateAccount.Info>,
        @b_2("service_organization")
        val serviceOrganization: List<RealEstateAccount.Info>
    )
}
