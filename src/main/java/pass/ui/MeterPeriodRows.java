/*
 * Value holding a period label, its rows and a theme, with field-wise equals, hashCode and
 * toString. Period and theme are checked for null at construction, but rows is stored unchecked
 * and by reference. Equals and hashCode call methods on rows, so they need it to be non-null.
 */
package pass.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import support.HashCombiner;
import themes.Theme;

public final class MeterPeriodRows {
    public final String period;
    public final ArrayList rows;
    public final Theme theme;

    public MeterPeriodRows(String period, ArrayList rows, Theme theme) {
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.period = period;
        this.rows = rows;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MeterPeriodRows) {
                MeterPeriodRows meterPeriodRows = (MeterPeriodRows) obj;
                // Period and theme use null-aware comparison, while rows is compared with its own
                // equals method.
                if (Intrinsics.areEqual(this.period, meterPeriodRows.period) && this.rows.equals(meterPeriodRows.rows) && Intrinsics.areEqual(this.theme, meterPeriodRows.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain: period hash times 31, plus rows hash, times 31, plus theme
        // hash. For example, hashes 1, 2 and 3 give ((1*31)+2)*31+3 = 1026.
        return this.theme.hashCode() + ((this.rows.hashCode() + (this.period.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(period=");
        sb.append(this.period);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", theme=");
        // The theme is appended and the text closed with a bracket, giving Value(period=...,
        // rows=..., theme=...).
        return HashCombiner.appendAndClose(sb, this.theme, ')');
    }
}
