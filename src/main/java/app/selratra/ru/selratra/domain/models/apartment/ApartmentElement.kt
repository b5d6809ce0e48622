/*
 * Wraps a nullable list of cells that Gson reads from the "cells" key.
 */
package app.selratra.ru.selratra.domain.models.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentElement (
	@SerializedName("cells")
	val cells: List<ApartmentCell>?
)
