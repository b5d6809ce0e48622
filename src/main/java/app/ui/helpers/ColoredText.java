/*
 * Value type pairing a non-null string with a color resource id, compared, hashed and printed by
 * both fields.
 */
package app.ui.helpers;

import kotlin.jvm.internal.Intrinsics;
import w1.StringBuilderUtils;

public final class ColoredText {
    public final String value;
    public final int colorResId;

    public ColoredText(String value, int colorResId) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.colorResId = colorResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoredText)) {
            return false;
        }
        ColoredText coloredText = (ColoredText) obj;
        if (!Intrinsics.areEqual(this.value, coloredText.value)) {
            return false;
        }
        return this.colorResId == coloredText.colorResId;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual multiplier of 31, so equal pairs hash equally. For example,
        // value "a" (hash 97) with id 5 gives 97*31+5 = 3012.
        return (this.value.hashCode() * 31) + this.colorResId;
    }

    @Override
    public final String toString() {
        // The printed form starts with "Text(value=" rather than the class name.
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("Text(value=").append(this.value).append(", colorResId="), this.colorResId, ')');
    }
}
