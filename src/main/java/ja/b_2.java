package ja;

/** Transport runtime's GlobalMetrics under the name R8 gave it (not in the build's 3.0.0): the storage metrics of one upload. */
public final class b_2 {
    public final f_2 storageMetrics;

    public b_2(f_2 storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
