/*
 * Gson-mapped group of organization cells, where the cell list itself may be null.
 */
package app.selratra.ru.selratra.domain.models.organization

import com.google.gson.annotations.SerializedName as b_2

data class OrganizationElement(
    @b_2("cells") val cells: List<OrganizationCell>?
)
