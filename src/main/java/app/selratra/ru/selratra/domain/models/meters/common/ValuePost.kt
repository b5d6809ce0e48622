package app.selratra.ru.selratra.domain.models.meters.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One new tariff reading; newValue is null when nothing was entered.
 */
data class ValuePost(
    @JsonName("systemCatalogBetID") val systemCatalogBetID: Int,
    @JsonName("newValue") val newValue: Double?
)
