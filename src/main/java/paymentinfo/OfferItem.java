package paymentinfo;

/** One link of an offer: its title (action), address and file name; each may be null. */
public final class OfferItem {
    public final String action;
    public final String link;
    public final String name;

    public OfferItem(String action, String link, String name) {
        this.action = action;
        this.link = link;
        this.name = name;
    }
}
