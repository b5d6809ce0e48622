package app.selratra.ru.selratra.domain.models.apartment

import rf.SerializedName

/**
 * detailText is nullable, so a cell may carry text alone.
 */
data class ApartmentCell (
	@SerializedName("text")
	var text: String,
	@SerializedName("detailText")
	var detailText: String?
)
