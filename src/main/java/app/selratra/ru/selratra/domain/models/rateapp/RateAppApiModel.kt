/*
 * Holds the JSON bodies for rating the app: a rating request, the returned rating id and a
 * follow-up comment.
 */
package app.selratra.ru.selratra.domain.models.rateapp

import com.google.gson.annotations.SerializedName as b_2

object RateAppApiModel {
	/**
	 * rating defaults to null, so a request can be built without a score.
	 */
	data class RateAppRequest(
		@b_2("device_parameters") val deviceParameters: DeviceParameters,
		@b_2("action") val action: String,
		@b_2("app_source") val appSource: String,
		@b_2("app_version") val appVersion: String,
		@b_2("like") val like: Boolean,
		@b_2("timezone") val timezone: String,
		@b_2("rating") val rating: Int? = null,
	)

	data class RateAppResponse(@b_2("rating_id") val ratingId: String)

	/**
	 * ratingId is an Int here but a String in RateAppResponse, so it needs converting.
	 */
	data class RateAppUpdatingRequest(
		@b_2("rating_id") val ratingId: Int,
		@b_2("comment") val comment: String,
	)

}
