/*
 * Gson model for a file, mapping JSON file_name to name, plus url.
 */
package app.selratra.ru.selratra.domain.models.paid_receipts.details

import com.google.gson.annotations.SerializedName as ActionHandler

data class OfferFile(
    @ActionHandler("file_name") val name: String,
    @ActionHandler("url") val url: String
)
