/*
 * Describes one entry as period, value, flow and fixDate strings plus a reset flag, with a mutable
 * visibility flag and an untyped owner slot. equals and hashCode cover the four strings and both
 * flags but not owner. Changing isVisibleFlow after storing the object in a hash-based collection
 * therefore changes its hash.
 */
package talvoria;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtils;

public final class TalvoRiaPresentationModel {
    public final String fixDate;
    public final String flow;
    public final boolean isReset;
    /**
     * Set to true by the constructor and open to change afterwards. It takes part in equals and
     * hashCode.
     */
    public boolean isVisibleFlow;
    /**
     * Never set by the constructor, and left out of equals, hashCode and toString.
     */
    public Object owner;
    public final String period;
    public final String value;

    /**
     * Only bit 0x10 of defaultsMask is read. For example, mask 16 with isReset true still stores
     * false, while mask 0 stores the argument as given.
     */
    public TalvoRiaPresentationModel(String period, String value, String flow, String fixDate, boolean isReset, int defaultsMask) {
        boolean resetValue;
        // Bit 0x10 marks isReset as left at its default
        if ((defaultsMask & 16) != 0) {
            resetValue = false;
        } else {
            resetValue = isReset;
        }
        Intrinsics.checkNotNullParameter(period, "period");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(fixDate, "fixDate");
        this.period = period;
        this.value = value;
        this.flow = flow;
        this.fixDate = fixDate;
        this.isReset = resetValue;
        this.isVisibleFlow = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalvoRiaPresentationModel)) {
            return false;
        }
        TalvoRiaPresentationModel other = (TalvoRiaPresentationModel) obj;
        if (Intrinsics.areEqual(this.period, other.period) && Intrinsics.areEqual(this.value, other.value) && Intrinsics.areEqual(this.flow, other.flow) && Intrinsics.areEqual(this.fixDate, other.fixDate) && this.isReset == other.isReset && this.isVisibleFlow == other.isVisibleFlow) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int resetHash;
        int result = HashCombiner.hashWith(HashCombiner.hashWith(HashCombiner.hashWith(this.period.hashCode() * 31, 31, this.value), 31, this.flow), 31, this.fixDate);
        // 1231 and 1237 are Boolean.hashCode's values for true and false, applied first to isReset
        // and then to isVisibleFlow.
        int visibleHash = 1231;
        if (this.isReset) {
            resetHash = 1231;
        } else {
            resetHash = 1237;
        }
        int combined = (result + resetHash) * 31;
        if (!this.isVisibleFlow) {
            visibleHash = 1237;
        }
        return combined + visibleHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TalvoRiaPresentationModel(period=");
        sb.append(this.period);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", flow=");
        sb.append(this.flow);
        sb.append(", fixDate=");
        sb.append(this.fixDate);
        sb.append(", isReset=");
        sb.append(this.isReset);
        sb.append(", isVisibleFlow=");
        // StringBuilderUtils.finishWith receives the builder, isVisibleFlow and the closing
        // parenthesis to complete the text.
        return StringBuilderUtils.finishWith(sb, this.isVisibleFlow, ')');
    }
}
