/*
 * Same shape as HouseElement: a nullable "cells" list of HouseCell entries.
 */
package app.selratra.ru.selratra.domain.models.house

import com.google.gson.annotations.SerializedName as ActionHandler

data class HouseInformation (
    @ActionHandler("cells")
    val cells: List<HouseCell>?
)
