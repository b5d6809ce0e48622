package sections;

/** What identifies a section: the key its items are stored under. */
public final class SectionInfo {
    public final String key;

    public SectionInfo(String key) {
        this.key = key;
    }
}
