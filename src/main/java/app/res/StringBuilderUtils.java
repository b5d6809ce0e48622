package app.res;

/** The same getString outline as util.StringBuilderUtils under the name these callers import. */
public final class StringBuilderUtils extends util.StringBuilderUtils {
    private StringBuilderUtils() {
    }
}
