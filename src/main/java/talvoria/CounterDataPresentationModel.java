/*
 * Immutable value holder for one counter's display data: type and serial strings, integer name,
 * color and image values, a history list, a replaced flag and an optional start month. equals,
 * hashCode and toString all cover the same eight fields. Two instances with equal content are
 * therefore interchangeable as map or set keys.
 */
package talvoria;

import hashing.HashCombiner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CounterDataPresentationModel {
    public final int colorByType;
    public final ArrayList counterHistories;
    public final String counterSerial;
    public final String counterType;
    public final int imageByType;
    public final boolean isReplaced;
    public final int nameByType;
    public final Integer startValueMonth;

    /**
     * Only counterType and counterSerial are null-checked. counterHistories must still be non-null
     * because equals and hashCode call its methods directly, while startValueMonth may be null.
     */
    public CounterDataPresentationModel(String counterType, int nameByType, String counterSerial, int colorByType, int imageByType, ArrayList counterHistories, boolean isReplaced, Integer startValueMonth) {
        Intrinsics.checkNotNullParameter(counterType, "counterType");
        Intrinsics.checkNotNullParameter(counterSerial, "counterSerial");
        this.counterType = counterType;
        this.nameByType = nameByType;
        this.counterSerial = counterSerial;
        this.colorByType = colorByType;
        this.imageByType = imageByType;
        this.counterHistories = counterHistories;
        this.isReplaced = isReplaced;
        this.startValueMonth = startValueMonth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CounterDataPresentationModel) {
                CounterDataPresentationModel other = (CounterDataPresentationModel) obj;
                if (Intrinsics.areEqual(this.counterType, other.counterType) && this.nameByType == other.nameByType
                        && Intrinsics.areEqual(this.counterSerial, other.counterSerial) && this.colorByType == other.colorByType
                        && this.imageByType == other.imageByType && this.counterHistories.equals(other.counterHistories)
                        && this.isReplaced == other.isReplaced && Intrinsics.areEqual(this.startValueMonth, other.startValueMonth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and the serial is mixed in
        // through HashCombiner.hashWith.
        int result = (this.counterHistories.hashCode() + (((HashCombiner.hashWith(((this.counterType.hashCode() * 31) + this.nameByType) * 31, 31, this.counterSerial) + this.colorByType) * 31) + this.imageByType) * 31) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // mixes in as a boxed Boolean would.
        int replacedHash = 1231;
        if (!this.isReplaced) {
            replacedHash = 1237;
        }
        int combined = (result + replacedHash) * 31;
        Integer startValue = this.startValueMonth;
        // A null start month adds 0, which matches the null-tolerant areEqual check in equals.
        return combined + (startValue == null ? 0 : startValue.hashCode());
    }

    @Override
    public final String toString() {
        return "CounterDataPresentationModel(counterType=" + this.counterType + ", nameByType=" + this.nameByType + ", counterSerial=" + this.counterSerial + ", colorByType=" + this.colorByType + ", imageByType=" + this.imageByType + ", counterHistories=" + this.counterHistories + ", isReplaced=" + this.isReplaced + ", startValueMonth=" + this.startValueMonth + ")";
    }
}
