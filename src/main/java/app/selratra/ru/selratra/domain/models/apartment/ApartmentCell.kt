/*
 * A Gson-mapped text pair whose detailText may be null.
 */
package app.selratra.ru.selratra.domain.models.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentCell (
	@SerializedName("text")
	var text: String,
	@SerializedName("detailText")
	var detailText: String?
)
