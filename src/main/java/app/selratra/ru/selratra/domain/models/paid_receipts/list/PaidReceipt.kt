/*
 * Gson model for one paid receipt in a list, read from JSON keys that mix snake_case and
 * PascalCase.
 */
package app.selratra.ru.selratra.domain.models.paid_receipts.list

import app.selratra.ru.selratra.domain.models.paid_receipts.Status
import com.google.gson.annotations.SerializedName as ActionHandler

data class PaidReceipt(
    @ActionHandler("accruals_id") val accrualsId: Long,
    @ActionHandler("number") val number: Int,
    @ActionHandler("services") val services: List<String>,
    @ActionHandler("status") val status: Status,
    @ActionHandler("date") val date: String,
    @ActionHandler("RequestStatus") val requestStatus: String,
    @ActionHandler("OrganizationName") val organizationName: String,
    @ActionHandler("Description") val description: String,
    @ActionHandler("ReportID") val reportId: String
)
