package app.selratra.ru.selratra.domain.models.meters.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * One tariff reading of a MeterGet; only the bet id is required.
 */
data class ValueGet(
    @JsonName("systemCatalogBetID") val systemCatalogBetID: Int,
    @JsonName("title") val title: String?,
    @JsonName("value") val value: Double?,
    @JsonName("details") val details: String?
)
