/*
 * A metadata version held as a sequence of ints, with 1.0.7 as the latest.
 */
package metadata;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import versions.BinaryVersion;

public final class MetadataVersion extends BinaryVersion {
    public static final MetadataVersion LATEST_VERSION = new MetadataVersion(1, 0, 7);

    static {
        new MetadataVersion();
    }

    public MetadataVersion(int... numbers) {
        // The numbers are copied, so changing the caller's array later leaves this version
        // unchanged.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }
}
