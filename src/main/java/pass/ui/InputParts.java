/*
 * Holds the four string parts of an input value, each non-null, with value equality over all four.
 * The mask constructor puts the empty string in place of part1, part2 or part3 when bit 1, 2 or 4
 * of defaultsMask is set, and part4 is always empty there. toString prints the parts under an
 * "Input(" prefix.
 */
package pass.ui;

import d2.HashCombiner;
import rh.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class InputParts {
    public final String part1;
    public final String part2;
    public final String part3;
    public final String part4;

    /**
     * For example, defaultsMask 3 with ("x", "y", "z") gives ("", "", "z", ""). A mask of 0 keeps
     * all three arguments, which must then be non-null.
     */
    public InputParts(String part1, String part2, String part3, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? "" : part1, (defaultsMask & 2) != 0 ? "" : part2, (defaultsMask & 4) != 0 ? "" : part3, "");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputParts)) {
                return false;
            }
            InputParts inputParts = (InputParts) obj;
            if (!Intrinsics.areEqual(this.part1, inputParts.part1) || !Intrinsics.areEqual(this.part2, inputParts.part2) || !Intrinsics.areEqual(this.part3, inputParts.part3) || !Intrinsics.areEqual(this.part4, inputParts.part4)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Part1 to part3 are folded with multiplier 31, and part4's hash is added last,
        // unmultiplied.
        return this.part4.hashCode() + HashCombiner.addHash(HashCombiner.addHash(this.part1.hashCode() * 31, 31, this.part2), 31, this.part3);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Input(part1=");
        sb.append(this.part1);
        sb.append(", part2=");
        sb.append(this.part2);
        sb.append(", part3=");
        sb.append(this.part3);
        sb.append(", part4=");
        return DialogHelper.appendString(sb, this.part4, ')');
    }

    /**
     * A null in any part fails here, so every instance holds four non-null strings.
     */
    public InputParts(String part1, String part2, String part3, String part4) {
        Intrinsics.checkNotNullParameter(part1, "part1");
        Intrinsics.checkNotNullParameter(part2, "part2");
        Intrinsics.checkNotNullParameter(part3, "part3");
        Intrinsics.checkNotNullParameter(part4, "part4");
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
    }
}
