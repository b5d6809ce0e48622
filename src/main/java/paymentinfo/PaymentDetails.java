package paymentinfo;

import java.util.List;

import kotlin.Pair;

/**
 * The payment form of a PaymentInfo. account, sum and surcharge pair a request parameter name with
 * its value; the screens replace period, sum and surcharge as the user edits the form.
 */
public final class PaymentDetails {
    public final String payer;
    public final Pair<String, String> account;
    public PaymentPeriod period;
    public Pair<String, Double> sum;
    public Pair<String, Double> surcharge;
    /** The commission in percent of the sum. */
    public final double commissionPercent;
    /** Whether the form shows the pay button. */
    public final boolean canPay;
    public final PaymentMessage message;
    public final String unit;
    /** Card brands ("visa", "mastercard", "mir") whose icons are shown. */
    public final List<String> cardBrands;
    /** null when the form offers no insurance. */
    public final PaymentInsurance insurance;
    /** null when the form has no offers. */
    public final List<OfferGroup> offers;

    public PaymentDetails(String payer, Pair<String, String> account, PaymentPeriod period, Pair<String, Double> sum,
            Pair<String, Double> surcharge, double commissionPercent, boolean canPay, PaymentMessage message, String unit,
            List<String> cardBrands, PaymentInsurance insurance, List<OfferGroup> offers) {
        this.payer = payer;
        this.account = account;
        this.period = period;
        this.sum = sum;
        this.surcharge = surcharge;
        this.commissionPercent = commissionPercent;
        this.canPay = canPay;
        this.message = message;
        this.unit = unit;
        this.cardBrands = cardBrands;
        this.insurance = insurance;
        this.offers = offers;
    }
}
