package cybenex;

/**
 * The appeals list's "add appeal" button: its caption and the path of the create form it opens.
 */
public final class AppealsData {
    /** The button's caption; empty when the server sends none. */
    public final String count;
    /** The create-form path the button opens. */
    public final String appealId;

    public AppealsData(String count, String appealId) {
        this.count = count;
        this.appealId = appealId;
    }
}
