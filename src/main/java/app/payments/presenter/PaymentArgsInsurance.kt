package app.payments.presenter

/** Whether the payment these arguments carry offers an insurance (the form's insurance card). */
val PaymentArgs.isInsuranceAvailable: Boolean
    get() = payments?.details?.insurance != null
