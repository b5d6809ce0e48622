package receiptmodels;

import java.util.List;

import kotlin.Pair;

/** The accruals section of a receipt's details: its header (may be null) and its cell rows. */
public final class AccrualsSection {
    public final String header;
    public final List<Pair<String, String>> cells;

    public AccrualsSection(String header, List<Pair<String, String>> cells) {
        this.header = header;
        this.cells = cells;
    }
}
