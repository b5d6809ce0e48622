/*
 * Reads the same "cells" key as ApartmentElement, but into a list declared non-null.
 */
package app.selratra.ru.selratra.domain.models.apartment

import com.google.gson.annotations.SerializedName

data class ApartmentInformation (
	@SerializedName("cells")
	val apartment : List<ApartmentCell>
)
