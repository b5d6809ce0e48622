package app.selratra.ru.selratra.domain.models.paid_receipts

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * Status of a paid receipt; color is a hex string without '#', and may be null.
 */
data class Status(
    @ActionHandler("title") val title: String,
    @ActionHandler("color") val color: String?
)
