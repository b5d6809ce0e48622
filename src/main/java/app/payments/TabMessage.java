package app.payments;

import app.list.paging.ListItem;

/** The message of a payment history tab (title, text, type), shown as the first row of its list. */
public final class TabMessage implements ListItem {
    public final String title;
    public final String text;
    public final String type;

    public TabMessage(String title, String text, String type) {
        this.title = title;
        this.text = text;
        this.type = type;
    }
}
