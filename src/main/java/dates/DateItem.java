package dates;

import java.util.Date;

/** A date entry of a picker list; value is the date it stands for. */
public final class DateItem {
    public final Date value;

    public DateItem(Date value) {
        this.value = value;
    }
}
