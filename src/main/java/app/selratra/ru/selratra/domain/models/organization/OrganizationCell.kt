/*
 * One Gson-mapped cell; type and detailText may be absent, while text and detailText can be
 * reassigned after parsing.
 */
package app.selratra.ru.selratra.domain.models.organization

import com.google.gson.annotations.SerializedName as b_2

data class OrganizationCell(
    @b_2("type") val type: String?,
    @b_2("text") var text: String,
    @b_2("detailText") var detailText: String?
)
