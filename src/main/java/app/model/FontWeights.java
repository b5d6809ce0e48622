/*
 * Holds two shared IntRange constants, medium and text2, built once in the static initializer.
 */
package app.model;

import androidx.datastore.preferences.protobuf.g1_2;

public abstract class FontWeights {
    public static final kotlin.ranges.IntRange medium;
    public static final kotlin.ranges.IntRange text2;

    static {
        g1_2.I(300, 400);
        medium = g1_2.I(400, 500);
        text2 = g1_2.I(500, 600);
    }
}
