/*
 * Wraps the JSON "profile" array as an ordered list of profile sections.
 */
package app.selratra.ru.selratra.domain.models.profile

import com.google.gson.annotations.SerializedName as b_2

data class ProfileInformation(@b_2("profile") val profile: List<ProfileElement>)
