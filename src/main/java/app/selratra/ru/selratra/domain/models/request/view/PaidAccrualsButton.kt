package app.selratra.ru.selratra.domain.models.request.view

/**
 * The optional paid accruals button of request details; its mapper is not written yet, so it
 * holds no fields.
 */
class PaidAccrualsButton
