/*
 * Value object for one meter history row (period, value, flow, fix date, reset flag, text styles,
 * flow visibility and theme) plus a shared DEFAULT row built from string resources. The
 * constructor first fills masked parameters with defaults, then null-checks and stores them;
 * equals, hashCode and toString cover all eight fields.
 */
package pass.ui;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import java.util.List;
import themes.LightTheme;
import themes.Theme;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MeterHistoryPeriod {
    /**
     * Shared by every caller that uses it; its isVisibleFlow can still be changed, and every user
     * of DEFAULT would see that change.
     */
    public static final MeterHistoryPeriod DEFAULT;
    public final List textStyles;
    public final Theme theme;
    public final String period;
    public final String value;
    public final String fixDate;
    /**
     * isVisibleFlow is the only field that can change after construction, and equals and hashCode
     * read it, so changing it alters the hash of an object already stored in a hash-based
     * collection.
     */
    public boolean isVisibleFlow;
    public final boolean isReset;
    public final String flow;

    /**
     * The last int is a mask of parameters to replace with defaults: 16 sets isReset false, 64
     * sets textStyles to CollectionsKt.emptyList(), 128 sets isVisibleFlow true, 256 sets a new LightTheme. period,
     * value, fixDate and the resulting theme must be non-null; flow may be null.
     */
    public MeterHistoryPeriod(String str, String str2, String str3, String str4, boolean z, List list, boolean z2, Theme theme, int i) {
        // Defaults are applied before the null checks, so a null theme is accepted only when bit
        // 256 is set; with mask 0 every argument is kept as given.
        z = (i & 16) != 0 ? false : z;
        List list2 = (i & 64) != 0 ? CollectionsKt.emptyList() : list;
        z2 = (i & 128) != 0 ? true : z2;
        theme = (i & 256) != 0 ? new LightTheme() : theme;
        Intrinsics.checkNotNullParameter(str, "period");
        Intrinsics.checkNotNullParameter(str2, "value");
        Intrinsics.checkNotNullParameter(str4, "fixDate");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.period = str;
        this.value = str2;
        this.flow = str3;
        this.fixDate = str4;
        this.isReset = z;
        this.textStyles = list2;
        this.isVisibleFlow = z2;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MeterHistoryPeriod) && Intrinsics.areEqual(this.period, ((MeterHistoryPeriod) obj).period) && Intrinsics.areEqual(this.value, ((MeterHistoryPeriod) obj).value) && Intrinsics.areEqual(this.flow, ((MeterHistoryPeriod) obj).flow) && Intrinsics.areEqual(this.fixDate, ((MeterHistoryPeriod) obj).fixDate) && this.isReset == ((MeterHistoryPeriod) obj).isReset && this.textStyles.equals(((MeterHistoryPeriod) obj).textStyles) && this.isVisibleFlow == ((MeterHistoryPeriod) obj).isVisibleFlow && this.theme.equals(((MeterHistoryPeriod) obj).theme);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31 in the same order equals compares them; a null
        // flow contributes 0, and each boolean contributes 1231 for true or 1237 for false.
        int hashCode = d2.b_2.d(this.period.hashCode() * 31, 31, this.value);
        String str = this.flow;
        // the constant 1237 is the hash of the always-false isDisabled flag
        int hashCode2 = ((d2.b_2.d((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.fixDate) + (this.isReset ? 1231 : 1237)) * 31 + 1237) * 31;
        int hashCode3 = (d2.b_2.e(this.textStyles, hashCode2, 31) + (this.isVisibleFlow ? 1231 : 1237)) * 31;
        return this.theme.hashCode() + hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(period=");
        sb.append(this.period);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", flow=");
        sb.append(this.flow);
        sb.append(", fixDate=");
        sb.append(this.fixDate);
        sb.append(", isReset=");
        sb.append(this.isReset);
        sb.append(", isDisabled=false, textStyles=");
        sb.append(this.textStyles);
        sb.append(", isVisibleFlow=");
        sb.append(this.isVisibleFlow);
        sb.append(", theme=");
        return d2.b_2.o(sb, this.theme, ')');
    }

    static {
        BaseApp context = BaseApp.instance;
        // The four labels are read from resources once, when the class is initialized, so DEFAULT
        // keeps the strings that were current at that moment.
        String period = w1.a_2.h(R.string.history_period, "getString(...)");
        String h = w1.a_2.h(R.string.history_value, "getString(...)");
        String string2 = ViewUtils.getAppInstance().getString(R.string.history_flow);
        String h2 = w1.a_2.h(R.string.history_fix_date, "getString(...)");
        // 496 = 256 + 128 + 64 + 32 + 16. The passed false for isVisibleFlow becomes true, the
        // theme becomes a LightTheme and textStyles becomes CollectionsKt.emptyList(). Bit 32 matches no parameter
        // here.
        DEFAULT = new MeterHistoryPeriod(period, h, string2, h2, false, null, false, null, 496);
    }
}
