package paymentinfo;

import java.util.List;

/** The chosen payment period of a payment form and the periods that can be chosen. */
public final class PaymentPeriod {
    /** The chosen period; the payment and receipt screens replace it. */
    public String value;
    /** One section per period that can be chosen. */
    public final List<PaymentSection> values;

    public PaymentPeriod(String value, List<PaymentSection> values) {
        this.value = value;
        this.values = values;
    }
}
