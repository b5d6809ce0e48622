package text;

/** The same appendAndClose outline as intrinsics.StringBuilders under the name these callers import. */
public final class StringBuilders extends intrinsics.StringBuilders {
    private StringBuilders() {
    }
}
