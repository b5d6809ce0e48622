package paymentstate

import paymentinfo.PaymentInfo

/** The payment state a receipt details screen keeps: info.payment is the loaded payment, or null when there is none. */
class PaymentStateData(@JvmField val info: Info) {

    /** The payment part of the state. */
    class Info(@JvmField val payment: PaymentInfo?)
}
