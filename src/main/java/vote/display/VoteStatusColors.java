package vote.display;

import app.selratra.ru.selratra.domain.models.votes.VoteItem;

/** Background colour (ARGB) of a vote's status badge, chosen by the status style. */
public final class VoteStatusColors {
    private static final int ACTIVE = 0xFF1E88E5;
    private static final int NEW = 0xFFFB8C00;
    private static final int COMPLETE = 0xFF9E9E9E;
    private static final int DONE = 0xFF43A047;

    private VoteStatusColors() {
    }

    public static int getStatusColor(VoteItem.Status status) {
        VoteItem.Status.Style style = status.getStyleValue();
        if (style == null) {
            // An unknown style gets the colour of a finished vote.
            return COMPLETE;
        }
        switch (style) {
            case ACTIVE:
                return ACTIVE;
            case NEW:
                return NEW;
            case DONE:
                return DONE;
            default:
                return COMPLETE;
        }
    }
}
