package paymentinfo;

/** The insurance a payment form offers to add: service, title, sum, description and organization. */
public final class PaymentInsurance {
    public final long serviceId;
    public final String title;
    public final String sum;
    public final String description;
    public final long orgId;

    public PaymentInsurance(long serviceId, String title, String sum, String description, long orgId) {
        this.serviceId = serviceId;
        this.title = title;
        this.sum = sum;
        this.description = description;
        this.orgId = orgId;
    }
}
