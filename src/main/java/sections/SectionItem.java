package sections;

/** One section of a list, described by its info. */
public final class SectionItem {
    public final SectionInfo info;

    public SectionItem(SectionInfo info) {
        this.info = info;
    }
}
