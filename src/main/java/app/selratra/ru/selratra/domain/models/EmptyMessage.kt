/*
 * Gson model of a title, type and subtitle, with the subtitle stored as description.
 */
package app.selratra.ru.selratra.domain.models

import com.google.gson.annotations.SerializedName as b_2

data class EmptyMessage(
    @b_2("title") val title: String,
    @b_2("subtitle") val description: String,
    @b_2("type") val type: String
)
