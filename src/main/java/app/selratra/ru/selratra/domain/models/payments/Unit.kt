/*
 * Gson model wrapping one string; inside this package, Unit refers to this class, not kotlin.Unit.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Unit(
        @SerializedName("value") val value: String
)
