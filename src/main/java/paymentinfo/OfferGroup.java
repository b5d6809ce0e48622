package paymentinfo;

import java.util.List;

/** One offer text of a payment form with its links; links is null when the offer has none. */
public final class OfferGroup {
    public final String text;
    public final List<OfferItem> links;

    public OfferGroup(String text, List<OfferItem> links) {
        this.text = text;
        this.links = links;
    }
}
