package support;

/** The same outlines as app.common.HashCombiner (combine, appendAndClose) under the name these callers import. */
public final class HashCombiner extends app.common.HashCombiner {
    private HashCombiner() {
    }
}
