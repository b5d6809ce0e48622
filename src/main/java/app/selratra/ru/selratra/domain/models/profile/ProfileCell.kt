/*
 * Holds one profile row, a text and its detail; as a plain class it compares by reference.
 */
package app.selratra.ru.selratra.domain.models.profile

import com.google.gson.annotations.SerializedName as b_2

class ProfileCell(
	@b_2("text") val text: String,
	@b_2("detailText") val detailText: String
)
