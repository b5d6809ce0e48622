package paymentinfo;

/** The message a payment form shows: title, text and its type. */
public final class PaymentMessage {
    public final String title;
    public final String text;
    public final String type;

    public PaymentMessage(String title, String text, String type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }
}
