/*
 * Gson model of one vote option, a name with its value.
 */
package app.selratra.ru.selratra.domain.models.votes

import com.google.gson.annotations.SerializedName

data class VoteAnswer(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
)
