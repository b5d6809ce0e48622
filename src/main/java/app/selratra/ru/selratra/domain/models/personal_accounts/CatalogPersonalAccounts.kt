/*
 * Gson maps the JSON "accounts" array onto a list of PersonalAccount entries.
 */
package app.selratra.ru.selratra.domain.models.personal_accounts

import com.google.gson.annotations.SerializedName as b_2

data class CatalogPersonalAccounts(
	@b_2("accounts") val personalAccounts: List<PersonalAccount>
)
