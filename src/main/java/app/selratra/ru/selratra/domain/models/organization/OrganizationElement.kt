package app.selratra.ru.selratra.domain.models.organization

import rf.b_2

/**
 * Unlike OrganizationInformation, cells may be null here, so callers must check.
 */
data class OrganizationElement(
    @b_2("cells") val cells: List<OrganizationCell>?
)
