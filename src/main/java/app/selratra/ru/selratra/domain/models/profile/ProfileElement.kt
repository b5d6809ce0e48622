/*
 * Groups profile cells into a section; all fields are nullable, so absent keys arrive as null.
 */
package app.selratra.ru.selratra.domain.models.profile

import com.google.gson.annotations.SerializedName as b_2

data class ProfileElement(
	@b_2("header") val header: String?,
	@b_2("footer") val footer: String?,
	@b_2("cells") val cells: List<ProfileCell>?
)
