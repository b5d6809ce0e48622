/*
 * Gson models for registering and removing a device. DeviceRegistrationRequest pairs a device
 * token with DeviceInfo under device_data, and DeviceRemovingRequest carries only the token.
 */
package app.selratra.ru.selratra.domain.models

import com.google.gson.annotations.SerializedName as b_2

class DeviceApiModel {

    /**
     * Every field except deviceImei and deviceMac is required. Those two default to null, so
     * callers can leave them out.
     */
    data class DeviceInfo(
            @b_2("os") val os: String,
            @b_2("os_version") val osVersion: String,
            @b_2("device_trade_name") val deviceTradeName: String,
            @b_2("device_model") val deviceModel: String,
            @b_2("device_screen_size") val deviceScreenSize: String,
            @b_2("device_imei") val deviceImei: String? = null,
            @b_2("device_mak") val deviceMac: String? = null,
            @b_2("mobile_version") val mobileVersion: String
    )

    data class DeviceRegistrationRequest(
            @b_2("device_token") val deviceToken: String,
            @b_2("device_data") val info: DeviceInfo
    )

    data class DeviceRemovingRequest(
            @b_2("device_token") val deviceToken: String
    )
}
