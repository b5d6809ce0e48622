package paymentinfo;

import java.util.List;

import kotlin.Pair;

/** One period of a payment form with the field values (field name, amount) that choosing it sets. */
public final class PaymentSection {
    /** The period value. */
    public final String id;
    public final List<Pair<String, Double>> items;

    public PaymentSection(String id, List<Pair<String, Double>> items) {
        this.id = id;
        this.items = items;
    }
}
