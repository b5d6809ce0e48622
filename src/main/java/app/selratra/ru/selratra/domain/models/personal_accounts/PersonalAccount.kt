/*
 * Gson fills the first five fields from JSON keys; organization is nullable because
 * organizationName may be missing.
 */
package app.selratra.ru.selratra.domain.models.personal_accounts

import com.google.gson.annotations.SerializedName as b_2

/**
 * isSelected has no JSON key, starts false and is mutable so callers can toggle it.
 */
data class PersonalAccount(
	@b_2("ID") val id: Long,
	@b_2("account") val account: String,
	@b_2("organizationID") val organizationId: Long,
	@b_2("address") val address: String,
	@b_2("organizationName") val organization: String?,
	var isSelected: Boolean = false
)
