/*
 * Gson model of one paid receipt's details: status, number, date, three sums, accrual rows,
 * payment link, an optional message and an optional offer agreement file. Each is read from the
 * snake_case key its annotation names.
 */
package app.selratra.ru.selratra.domain.models.paid_receipts.details

import app.selratra.ru.selratra.domain.models.paid_receipts.Status
import app.selratra.ru.selratra.domain.models.payments.Message
import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * Details of one paid receipt; message and offerAgreementFileUrl may be null.
 */
data class DetailsPaidReceipt(
    @ActionHandler("current_status") val currentStatus: Status,
    @ActionHandler("number") val number: Number,
    @ActionHandler("date") val date: Date,
    @ActionHandler("accrual_sum") val accrualSum: Sum,
    @ActionHandler("paid_sum") val paidSum: Sum,
    @ActionHandler("to_pay") val toPay: Sum,
    @ActionHandler("accruals_rows") val accrualsRows: AccrualsRows,
    @ActionHandler("link") val link: Link,
    @ActionHandler("message") val message: Message?,
    @ActionHandler("offer_agreement_file_url") val offerAgreementFileUrl: OfferFile?
) {
    /**
     * date stays the server's string; nothing here parses it.
     */
    data class Date(
        @ActionHandler("title") val title: String,
        @ActionHandler("date") val date: String
    )

    /**
     * Shared by accrualSum, paidSum and toPay: a caption and the amount as a Double.
     */
    data class Sum(
        @ActionHandler("title") val title: String,
        @ActionHandler("sum") val sum: Double
    )

    /**
     * title may be null and is then shown as an empty header.
     */
    data class AccrualsRows(
        @ActionHandler("title") val title: String?,
        @ActionHandler("items") val items: List<Item>
    )
}
