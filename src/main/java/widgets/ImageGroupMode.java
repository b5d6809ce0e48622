package widgets;

/** How an image group lays out its images: in a row (horizontal list) or a column (vertical list). */
public enum ImageGroupMode {
    ROW,
    COLUMN
}
