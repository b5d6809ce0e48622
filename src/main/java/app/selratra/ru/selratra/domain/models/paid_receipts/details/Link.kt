package app.selratra.ru.selratra.domain.models.paid_receipts.details

import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * The payment page of a paid receipt and the url the page returns to when done.
 */
data class Link(
    @ActionHandler("url") val url: String,
    @ActionHandler("return_url") val returnUrl: String,
    @ActionHandler("disabled") val isDisabled: Boolean = false
)
