/*
 * Nullable HouseCell list under JSON key "cells"; Gson leaves it null when absent.
 */
package app.selratra.ru.selratra.domain.models.house

import com.google.gson.annotations.SerializedName as ActionHandler

data class HouseElement (
        @ActionHandler("cells")
        val cells: List<HouseCell>?
)
