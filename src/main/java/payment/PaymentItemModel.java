package payment;

import themes.Theme;

/**
 * One payment under a payment history date: purpose, amount in rubles, destination, icon kind
 * ("gku" or "paid_services", or null for none) and the theme its row is drawn with.
 */
public final class PaymentItemModel {
    public final String purpose;
    public final double amount;
    public final String destination;
    public final String icon;
    public Theme theme;

    public PaymentItemModel(String purpose, double amount, String destination, String icon, Theme theme) {
        this.purpose = purpose;
        this.amount = amount;
        this.destination = destination;
        this.icon = icon;
        this.theme = theme;
    }
}
