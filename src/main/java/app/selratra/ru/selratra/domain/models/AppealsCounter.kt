/*
 * Gson model carrying one integer counter, read from JSON key value.
 */
package app.selratra.ru.selratra.domain.models

import com.google.gson.annotations.SerializedName as b_2

data class AppealsCounter(
        @b_2("value") val value: Int
)
