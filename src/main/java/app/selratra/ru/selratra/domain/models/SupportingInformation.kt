/*
 * Groups device, app, account and organization details into one immutable value.
 */
package app.selratra.ru.selratra.domain.models

data class SupportingInformation (
	val androidVersion: Int,
	val modelPhone: String,
	val applicationVersion: String,
	val numberPersonalAccount: String,
	val userEmail: String,
	val nameOrganization: String,
	val emailOrganization: String
)
