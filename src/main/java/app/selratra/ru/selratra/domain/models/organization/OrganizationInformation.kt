/*
 * Gson-mapped organization details held as a non-nullable list of cells.
 */
package app.selratra.ru.selratra.domain.models.organization

import com.google.gson.annotations.SerializedName as b_2

data class OrganizationInformation(
    @b_2("cells") val cells: List<OrganizationCell>
)
