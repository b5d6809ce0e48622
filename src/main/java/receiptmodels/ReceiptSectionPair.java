package receiptmodels;

import java.util.List;

import kotlin.Pair;

import paymentinfo.PaymentInfo;

/** The summary section of a receipt's details: its payment (null without one) and its cell rows. */
public final class ReceiptSectionPair {
    public final PaymentInfo payment;
    public final List<Pair<String, String>> cells;

    public ReceiptSectionPair(PaymentInfo payment, List<Pair<String, String>> cells) {
        this.payment = payment;
        this.cells = cells;
    }
}
