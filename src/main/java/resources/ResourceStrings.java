package resources;

/** The same getString outline as util.StringBuilderUtils under the name these callers import. */
public final class ResourceStrings extends util.StringBuilderUtils {
    private ResourceStrings() {
    }
}
