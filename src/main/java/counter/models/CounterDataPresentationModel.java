/*
 * Immutable value describing one counter for display: its type, serial, the resources chosen by
 * type, its months and bar data, a group size, two flags and an optional starting month. equals
 * compares all eleven fields in constructor order. hashCode folds them in that same order with
 * multiplier 31, and toString prints them in that order too.
 */
package counter.models;

import java.util.List;

import s9.a_2;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class CounterDataPresentationModel {
    /**
     * Two flags, isNegativeValue and isReplaced, take part in equality and each adds 1231 when
     * true or 1237 when false to the hash.
     */
    public final boolean isNegativeValue;
    public final a_2 barData;
    public final int imageByType;
    public final String counterType;
    public final int nameByType;
    public final boolean isReplaced;
    public final List months;
    /**
     * startValueMonth is the only field that may hold null. It then adds 0 to the hash, and
     * equality treats two nulls as equal.
     */
    public final Integer startValueMonth;
    public final int colorByType;
    public final String counterSerial;
    public final int sizeGroup;

    public CounterDataPresentationModel(String counterType, int nameByType, String counterSerial, int colorByType, int imageByType, List months, a_2 barData, int sizeGroup, boolean isNegativeValue, boolean isReplaced, Integer startValueMonth) {
        // Only counterType and counterSerial are null-checked. barData must also be non-null,
        // since hashCode calls barData.hashCode() directly.
        Intrinsics.checkNotNullParameter(counterType, "counterType");
        Intrinsics.checkNotNullParameter(counterSerial, "counterSerial");
        this.counterType = counterType;
        this.nameByType = nameByType;
        this.counterSerial = counterSerial;
        this.colorByType = colorByType;
        this.imageByType = imageByType;
        this.months = months;
        this.barData = barData;
        this.sizeGroup = sizeGroup;
        this.isNegativeValue = isNegativeValue;
        this.isReplaced = isReplaced;
        this.startValueMonth = startValueMonth;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CounterDataPresentationModel)) {
            return false;
        } else {
            CounterDataPresentationModel model = (CounterDataPresentationModel)other;
            // The checks run in a fixed order and stop at the first field that differs, so cheap
            // int fields only run after the earlier string checks pass.
            if(!Intrinsics.areEqual(this.counterType, model.counterType)) {
                return false;
            } else if(this.nameByType != model.nameByType) {
                return false;
            } else if(!Intrinsics.areEqual(this.counterSerial, model.counterSerial)) {
                return false;
            } else if(this.colorByType != model.colorByType) {
                return false;
            } else if(this.imageByType != model.imageByType) {
                return false;
            } else if(!Intrinsics.areEqual(this.months, model.months)) {
                return false;
            } else if(!Intrinsics.areEqual(this.barData, model.barData)) {
                return false;
            } else if(this.sizeGroup != model.sizeGroup) {
                return false;
            } else if(this.isNegativeValue != model.isNegativeValue) {
                return false;
            } else if(this.isReplaced != model.isReplaced) {
                return false;
            } else if(!Intrinsics.areEqual(this.startValueMonth, model.startValueMonth)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Adds counterType, nameByType, counterSerial, colorByType and imageByType in turn,
        // multiplying by 31 between steps. counterSerial goes in through HashCombiner.addString
        // with 31 as the multiplier.
        int hash = ((HashCombiner.addString((this.counterType.hashCode() * 31 + this.nameByType) * 31, 31, this.counterSerial) + this.colorByType) * 31 + this.imageByType) * 31;
        // months is folded in through HashCombiner.addList, again with 31.
        hash = HashCombiner.addList(this.months, hash, 31);
        // Next come barData, sizeGroup and the two flags. For example, isNegativeValue false and
        // isReplaced true add 1237 and then 1231, with a multiply by 31 after each.
        hash = ((((this.barData.hashCode() + hash) * 31 + this.sizeGroup) * 31 + (this.isNegativeValue ? 1231 : 1237)) * 31 + (this.isReplaced ? 1231 : 1237)) * 31;
        Integer startValue = this.startValueMonth;
        // The trailing * 31 on the line above leaves room for startValueMonth, which adds its own
        // hash or 0 when null.
        return hash + (startValue == null ? 0 : startValue.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CounterDataPresentationModel(counterType=");
        builder.append(this.counterType);
        builder.append(", nameByType=");
        builder.append(this.nameByType);
        builder.append(", counterSerial=");
        builder.append(this.counterSerial);
        builder.append(", colorByType=");
        builder.append(this.colorByType);
        builder.append(", imageByType=");
        builder.append(this.imageByType);
        builder.append(", months=");
        builder.append(this.months);
        builder.append(", barData=");
        builder.append(this.barData);
        builder.append(", sizeGroup=");
        builder.append(this.sizeGroup);
        builder.append(", isNegativeValue=");
        builder.append(this.isNegativeValue);
        builder.append(", isReplaced=");
        builder.append(this.isReplaced);
        builder.append(", startValueMonth=");
        builder.append(this.startValueMonth);
        builder.append(')');
        return builder.toString();
    }
}
