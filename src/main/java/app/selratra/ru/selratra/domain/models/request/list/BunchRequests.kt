package app.selratra.ru.selratra.domain.models.request.list

import app.selratra.ru.selratra.domain.models.form.Button
import com.google.gson.annotations.SerializedName

/**
 * Response of the requests list call: the requests and the optional "add request" button.
 */
data class BunchRequests(
    @SerializedName("data") val data: List<Request>,
    @SerializedName("addButton") val addButton: Button?
)
