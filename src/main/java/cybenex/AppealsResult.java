package cybenex;

import java.util.ArrayList;

/**
 * The appeals list screen as shown: its rows (appeals.AppealItem) and the optional add button.
 */
public final class AppealsResult {
    public final ArrayList items;
    public final AppealsData appealsData;

    public AppealsResult(ArrayList items, AppealsData appealsData) {
        this.items = items;
        this.appealsData = appealsData;
    }
}
