package app.selratra.ru.selratra.domain.models.request.create_edit

import com.google.gson.annotations.SerializedName

/**
 * Body of the create and update request calls; keys follow the names of the form fields.
 */
data class RequestCreateEdit(
    @SerializedName("description") val description: String,
    @SerializedName("files") val files: List<Long>,
    @SerializedName("mobile_phone") val mobilePhone: String,
    @SerializedName("cell_phone") val cellPhone: String,
    @SerializedName("home_phone") val homePhone: String,
    @SerializedName("work_phone") val workPhone: String
)
